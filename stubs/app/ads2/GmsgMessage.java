// Stands in for a GMSG message (its parameters by name), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.HashMap;

public class GmsgMessage extends HashMap<String, String> {
}
