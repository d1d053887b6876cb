// Stands in for the measurement SDK's task that logs one event, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import android.os.Bundle;

import measurement.MeasurementService;

public final class LogEventTask implements Runnable {
    public final CallbackAdapter2 owner;
    public final String appId;
    public final Bundle params;

    public LogEventTask(CallbackAdapter2 owner, String appId, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
        ((MeasurementService) owner.target).record(appId, params);
    }
}
