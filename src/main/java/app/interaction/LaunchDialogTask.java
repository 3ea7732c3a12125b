/*
 * The fields are fixed at construction, so each run starts a reprompt with the same values, on the
 * Android main thread through Dispatchers.Main.
 */
package app.interaction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.restriction.RestrictionLevel;

import app.usage2.AppStat;

/**
 * Runnable that starts repromptJob with the app stat, restriction level and launch limit it was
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
        // These null checks throw NullPointerException tagged with the names of the captured
        // variables.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AppStat stat = this.appStat;
        Intrinsics.checkNotNullParameter(stat, "$appStat");
        RestrictionLevel level = this.restrictionLevel;
        Intrinsics.checkNotNullParameter(level, "$restrictionLevel");

        // Each run builds a new scope with no parent job, so nothing outside cancels the
        // coroutine, and the returned Job is not kept. CoroutineStart.DEFAULT schedules the
        // coroutine at once on the main dispatcher. The lambda ignores the scope and hands its
        // continuation to repromptJob.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> owner.repromptJob(stat, level, limitValue, continuation));
    }
}
