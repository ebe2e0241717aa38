// Part of the Google Mobile Ads stand-in only (no such class in the SDK): no ad server exists here,
// so every load ends in the SDK's "no fill" error (code 3), posted on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static void post(final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(error());
            }
        });
    }

    public static void post(final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(error());
                }
            }
        });
    }
}
