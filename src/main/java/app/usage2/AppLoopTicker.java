/*
 * Calls a registered callback on the main thread about once a second. The runnable calls onTick
 * and then reposts itself with a 1000 ms delay.
 */
package app.usage2;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AppLoopTicker {
    public UsageTickCallback callback;
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public final void run() {
            UsageTickCallback usageTickCallback = callback;
            if (usageTickCallback != null) {
                usageTickCallback.onTick();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void start(UsageTickCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // While the runnable is already queued, a repeat start does nothing, so the first callback
        // stays registered.
        if (!handler.hasCallbacks(tickRunnable)) {
            this.callback = callback;
            Timber.v("Starting looping runnable");
            handler.post(tickRunnable);
        }
    }
}
