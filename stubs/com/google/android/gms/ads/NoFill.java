// Stand-in for Google Mobile Ads: serves no ad; loads report "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared by the stand-in loaders: tells a listener, on the main looper, that no ad was found.
 */
final class NoFill {
    /** The error code Mobile Ads gives for "no fill". */
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static void report(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
