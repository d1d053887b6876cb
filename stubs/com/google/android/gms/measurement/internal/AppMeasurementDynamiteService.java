// Stands in for the measurement SDK's dynamite service, whose field o is its scion (utils and current value).
package com.google.android.gms.measurement.internal;

import measurementapi.ResultListener;

public class AppMeasurementDynamiteService {
    public static final class Utils {
        public void sendResult(ResultListener listener, Object value) {
            listener.onResult(value);
        }
    }

    public static final class Scion {
        private final Utils utils = new Utils();
        private Object value;

        public Utils utils() {
            return utils;
        }

        public Object currentValue() {
            return value;
        }
    }

    public final Scion scion = new Scion();
}
