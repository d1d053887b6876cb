// Stands in for the native ad view's remote delegate, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.RemoteException;

public interface NativeAdViewDelegate {
    void setMediaContent(Object content) throws RemoteException;
}
