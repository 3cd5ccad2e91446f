package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings, which are not served here. The stand-in's fetch
 * has no developer mode and no interval to limit, so the values are not kept.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
