package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings (not served on Maven Central). */
public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
        fetchTimeoutInSeconds = builder.fetchTimeout;
    }

    public static final class Builder {
        private long minimumFetchInterval = 43200;
        private long fetchTimeout = 60;

        /**
         * Negative values are kept here, where Firebase's builder rejects them with
         * IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeout = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
