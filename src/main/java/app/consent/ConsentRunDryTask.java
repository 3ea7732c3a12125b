/*
 * Runnable that logs that consent has run out and, if the weakly held listener still exists, calls
 * its onConsentRunDry for the stored user action.
 */
package app.consent;

import app.repo.useraction.UserAction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class ConsentRunDryTask implements Runnable {
    public final UserAction userAction;
    public final WeakReference<ConsentMonitorListener> listener;

    public ConsentRunDryTask(
            UserAction userAction, WeakReference<ConsentMonitorListener> listener) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        this.userAction = userAction;
        this.listener = listener;
    }

    @Override
    public void run() {
        Timber.i("Consent run dry: " + this.userAction);
        // Null here, either because the listener was collected or because none was set when
        // monitoring began, leaves only the log line.
        ConsentMonitorListener listener = this.listener.get();
        if (listener != null) {
            listener.onConsentRunDry(this.userAction);
        }
    }
}
