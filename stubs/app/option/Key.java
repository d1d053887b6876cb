// Stands in for Glide's Key (com.bumptech.glide.load.Key), copied by R8 into app.option.
package app.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
