package app.slideshow.events;

import android.os.Handler;
import android.os.Message;

public final class PercentMessageHandler implements Handler.Callback {
    public final MovieViewModel target;

    public PercentMessageHandler(MovieViewModel movieViewModel2) {
        this.target = movieViewModel2;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i2 = message.getData().getInt("percent");
        // Values of -1 and below are skipped; a missing key reads as 0 and is posted.
        if (i2 > -1) {
            // The value is doubled: 30 becomes 60.
            target.progressState.postValue(i2 * 2);
        }
        return true;
    }
}
