/*
 * Test device IDs are kept but never read; the SDK serves those devices test ads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the SDK's AdRequest (see MobileAds). */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        @Deprecated
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
