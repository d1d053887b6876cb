/*
 * Handler callback that reads a percent value from a message bundle and posts it, doubled, to the
 * view model's progressState.
 */
package app.slideshow.events;

import android.os.Handler;
import android.os.Message;

public final class PercentMessageHandler implements Handler.Callback {
    public final MovieViewModel viewModel;

    public PercentMessageHandler(MovieViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int percent = message.getData().getInt("percent");
        // getInt returns 0 for a missing key; negative values are skipped, while 30, for example,
        // is posted as 60.
        if (percent > -1) {
            viewModel.progressState.postValue(percent * 2);
        }
        return true;
    }
}
