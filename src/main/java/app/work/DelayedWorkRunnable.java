package app.work;

import a2.t_2;

import app.worker.j_2;

/**
 * When run, logs and hands the stored work spec to the tracker's scheduler.
 */
public final class DelayedWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final t_2 workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, t_2 workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        j_2.d().a(DelayedWorkTracker.TAG, "Scheduling work " + workSpec.a);
        tracker.scheduler.d(workSpec);
    }
}
