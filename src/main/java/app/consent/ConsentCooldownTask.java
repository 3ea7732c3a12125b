/*
 * Runnable that logs a finished cooldown and, if the weakly held listener still exists, calls its
 * onCooldownComplete for the stored user action.
 */
package app.consent;

import app.repo.useraction.UserAction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class ConsentCooldownTask implements Runnable {
    public final UserAction userAction;
    public final WeakReference<ConsentMonitorListener> listener;

    public ConsentCooldownTask(
            UserAction userAction, WeakReference<ConsentMonitorListener> listener) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        this.userAction = userAction;
        this.listener = listener;
    }

    @Override
    public void run() {
        Timber.i("Cooldown complete: " + this.userAction);
        // The weak reference yields null once the listener is collected, or if none was set when
        // monitoring began; the task then only logs.
        ConsentMonitorListener listener = this.listener.get();
        if (listener != null) {
            listener.onCooldownComplete(this.userAction);
        }
    }
}
