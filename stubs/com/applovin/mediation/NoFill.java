// Part of the AppLovin MAX stand-in only (no such class in the SDK): no ad server exists here,
// so every load ends in the SDK's NO_FILL error (code 204), reported on the main looper.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFill implements MaxError {
    private NoFill() {
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static MaxError error() {
        return new NoFill();
    }
}
