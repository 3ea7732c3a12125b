package app.work;

import java.util.HashMap;

import o1.s_2;

import app.worker.j_2;

import app.work.c;

/**
 * Holds the scheduler and clock used by DelayedWorkRunnable; each instance starts with its own
 * empty pendingWork map.
 */
public final class DelayedWorkTracker {

    public static final String TAG = j_2.f("DelayedWorkTracker");

    public final c scheduler;
    public final s_2 clock;
    public final HashMap pendingWork;

    public DelayedWorkTracker(c scheduler, s_2 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
