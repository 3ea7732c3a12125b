package app.interaction;

import e8.j_2;

import kotlinx.coroutines.internal.l_2;

import app.restriction.RestrictionLevel;

import app.usage2.AppStat;

import coroutines.l0_2;

/**
 * Runnable that starts a RepromptJob with the app stat, restriction level and launch limit it was
 * built with.
 */
public final class LaunchDialogTask implements Runnable {
    public final UserInteractionEventHandler handler;
    public final AppStat appStat;
    public final RestrictionLevel restrictionLevel;
    public final int limit;

    public LaunchDialogTask(UserInteractionEventHandler handler, AppStat appStat, RestrictionLevel restrictionLevel, int limit) {
        this.handler = handler;
        this.appStat = appStat;
        this.restrictionLevel = restrictionLevel;
        this.limit = limit;
    }

    @Override
    public final void run() {
        int limitValue = this.limit;
        UserInteractionEventHandler owner = this.handler;
        j_2.e(owner, "this$0");
        AppStat stat = this.appStat;
        j_2.e(stat, "$appStat");
        RestrictionLevel level = this.restrictionLevel;
        j_2.e(level, "$restrictionLevel");

        kotlinx.coroutines.scheduling.c dispatcher = l0_2.a;
        // The job runs in a launched coroutine, so it is not waiting inside run itself.
        c6.b_2.v1(q5.d_2.g(l_2.a), null, new UserInteractionEventHandler.RepromptJob(owner, stat, level, limitValue, null), 3);
    }
}
