package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the ad network's ad request; it keeps nothing, since no ad ever fills.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load as the network does when it has no ad: a failure, on the main looper. */
    static void noFill(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
