/*
 * Cancellation flag with one optional listener. cancel() marks the signal canceled once and calls
 * the listener outside the lock. setOnCancelListener first waits for any running cancel to finish,
 * then stores the listener and calls it at once if cancellation has already happened.
 */
package bundle;

public final class CancellationSignal {
    public boolean canceled;
    public boolean inProgress;
    public OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void cancel() {
        OnCancelListener listener;
        synchronized (this) {
            if (this.canceled) {
                return;
            }
            this.canceled = true;
            // inProgress is raised before the listener runs, so a concurrent setOnCancelListener
            // blocks until the callback has finished.
            this.inProgress = true;
            listener = this.onCancelListener;
        }
        // The listener runs outside the lock; waiters are released afterwards.
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Throwable throwable) {
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                }
                throw throwable;
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Waits until a running cancel() has finished calling the listener.
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            // Setting the same listener again returns early, so that listener is not called a
            // second time.
            if (this.onCancelListener == listener) {
                return;
            }
            this.onCancelListener = listener;
            if (!this.canceled || listener == null) {
                return;
            }
        }
        // Called outside the lock, as in cancel(), only when the signal was already canceled and
        // the new listener is non-null.
        listener.onCancel();
    }
}
