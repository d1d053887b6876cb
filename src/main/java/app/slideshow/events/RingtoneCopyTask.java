/*
 * Performs one of two jobs, chosen by mode. Mode 0 copies nine bundled raw tracks into the movie
 * activity's audio-tracks directory as 0.m4r through 8.m4r. Any other mode runs a StagedJob's
 * process step on its input, setting state to 3 before the step and 4 after it.
 */
package app.slideshow.events;

import com.caltefen.fitpix.slideshow.R;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;

import app.core.NullChecks;
import work.StagedJob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RingtoneCopyTask implements Runnable {

    public final Object target;
    public final int mode;

    public RingtoneCopyTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MovieActivity activity = (MovieActivity) target;
                NullChecks.checkParameterNotNull(activity, "this$0");
                File destDir = new File(activity.audioTracksDir);
                // list() returns null when the path is missing or is not a directory; entries are
                // counted whatever their names.
                String[] present = destDir.list();
                // Copies when the directory is missing or holds fewer than the 9 tracks; a failed
                // copy deletes its partial file, so the next start copies the tracks again.
                if (present == null || present.length < 9) {
                    int[] resIds = {
                            R.raw.love, R.raw.friend, R.raw.beach, R.raw.travel,
                            R.raw.christmas, R.raw.happy, R.raw.movie, R.raw.positive, R.raw.summer
                    };
                    // Index i both names the file and picks resIds[i]; for example, i = 2 copies
                    // R.raw.beach to 2.m4r.
                    for (int i = 0; i < 9; i++) {
                        // mkdirs returns false once the directory exists, so isDirectory keeps
                        // later iterations copying; if neither holds, that track is skipped.
                        if (destDir.mkdirs() || destDir.isDirectory()) {
                            String fileName = i + ".m4r";
                            try {
                                int resId = resIds[i];
                                // FileOutputStream truncates an existing file, so tracks already
                                // present are overwritten when the count is short.
                                String destPath = activity.audioTracksDir + File.separator + fileName;
                                InputStream in = activity.getResources().openRawResource(resId);
                                NullChecks.checkExpressionNotNull(in, "resources.openRawResource(i)");
                                // Both streams are closed whether the copy ends or fails.
                                try (in; FileOutputStream out = new FileOutputStream(destPath)) {
                                    byte[] buf = new byte[1024];
                                    while (true) {
                                        int n = in.read(buf);
                                        // read returns -1 at end of stream, which stops the loop.
                                        if (n <= 0) break;
                                        out.write(buf, 0, n);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                new File(activity.audioTracksDir, fileName).delete();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                StagedJob job = (StagedJob) target;
                // If process throws, state stays 3 and is never set to 4.
                job.state = 3;
                job.process(job.input);
                job.state = 4;
                break;
            }
        }
    }
}
