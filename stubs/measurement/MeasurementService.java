// Stands in for the measurement SDK's service (zzfr-like), copied by R8 into measurement.
package measurement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementService {
    /** Runs tasks on the service's worker, here the main looper. */
    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable task) {
            handler.post(task);
        }
    }

    public MeasurementLog log = new MeasurementLog();
    private final Scheduler scheduler = new Scheduler();
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public Scheduler getScheduler() {
        return scheduler;
    }

    public synchronized void record(String appId, Bundle params) {
        events.add(Pair.create(appId, params));
    }
}
