package app.consent;

import app.repo.useraction.UserAction;

import e8.j_2;

import java.lang.ref.WeakReference;

import wa.a_2;

/**
 * Fires when the consent time ends; the listener is held weakly.
 */
public final class ConsentRunDryTask implements Runnable {
    public final UserAction userAction;
    public final WeakReference<ConsentMonitorListener> listener;

    public ConsentRunDryTask(
            UserAction userAction, WeakReference<ConsentMonitorListener> listener) {
        j_2.e(userAction, "userAction");
        this.userAction = userAction;
        this.listener = listener;
    }

    @Override
    public void run() {
        a_2.a.e("Consent run dry: " + this.userAction);
        ConsentMonitorListener listener = this.listener.get();
        // Does nothing once the listener has been collected or was null.
        if (listener != null) {
            listener.onConsentRunDry(this.userAction);
        }
    }
}
