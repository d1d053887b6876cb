package app.frames2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Shows download progress. FrameDownloadTask reaches progressBar through progressListener, which
 * is a ProgressHandler.
 */
public class DownloadingFragment extends Fragment {

    /**
     * Null until onCreateView runs. onProgressUpdate skips updates while it is null.
     */
    public LinearProgressIndicator progressBar;
    public FrameDownloader.ProgressListener progressListener = new ProgressHandler();

    // Progress listener that lets the download task reach this fragment's progress bar
    public class ProgressHandler implements FrameDownloader.ProgressListener {
        public DownloadingFragment getFragment() {
            return DownloadingFragment.this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.downloadin_fragment, container, false);
        progressBar = v.findViewById(R.id.downloading_pb);
        return v;
    }
}
