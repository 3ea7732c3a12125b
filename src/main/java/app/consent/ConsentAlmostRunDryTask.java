package app.consent;

import app.repo.useraction.UserAction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.time.Duration;

import timber.log.Timber;

/**
 * Fires shortly before the consent time ends. The listener is held weakly, so a pending task does
 * not keep it alive.
 */
public final class ConsentAlmostRunDryTask implements Runnable {

    /** The user action that is being monitored. */
    public final UserAction userAction;
    /** The listener that is notified when the consent time is almost run dry. */
    public final WeakReference<ConsentMonitorListener> listener;
    /** The consent time left that is passed to the listener. */
    public final Duration duration;

    public ConsentAlmostRunDryTask(
            UserAction userAction,
            WeakReference<ConsentMonitorListener> listener,
            Duration duration) {
        Intrinsics.checkNotNullParameter(userAction, "userAction");
        this.userAction = userAction;
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public void run() {
        Timber.i("Consent run dry: " + this.userAction);
        ConsentMonitorListener listener = this.listener.get();
        // Listener collected or never set: nothing is notified.
        if (listener != null) {
            listener.onConsentAlmostRunDry(this.userAction, duration);
        }
    }
}
