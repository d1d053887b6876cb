/*
 * A stateful icon that also takes a Handler, which Frame hands to its downloader.
 */
package app.frames;

import android.os.Handler;

import frames.download.StatefulIcon;

public interface FrameItem extends StatefulIcon {
    void setHandler(Handler handler);
}
