/*
 * Saved state for a suspended run of runLaunchFlow. The handler is kept in owner, label records
 * where to resume, and the other fields hold values that must survive each suspension.
 */
package app.interaction;

import app.usage2.AppStat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quaderia.intention.business.UserInteractionEventHandler", f = "UserInteractionEventHandler.kt", l = {174, 176, 180, 195, 198, 199, 200, 227, 222, 240}, m = "launchDialogIfNecessary")
public final class LaunchDialogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserInteractionEventHandler owner;
    public UserInteractionEventHandler handler;
    public AppStat stat;
    public AppStat appStat;
    public Object savedState;
    public Object savedValue;
    public Object savedTarget;
    public Object savedExtra;

    public LaunchDialogContinuation(UserInteractionEventHandler handler, Continuation<? super LaunchDialogContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit adds a marker and keeps the resume point in the low bits, e.g.
        // label 3 becomes 0x80000003. The flow is then re-entered with this continuation and a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLaunchFlow(null, this);
    }
}
