package app.interaction;

import app.usage2.AppStat;

/**
 * Saved state of the suspended launchDialogIfNecessary flow. Fields keep values across suspension
 * points, and label records where to resume.
 */
@y7.e_2(c = "com.quaderia.intention.business.UserInteractionEventHandler", f = "UserInteractionEventHandler.kt", l = {174, 176, 180, 195, 198, 199, 200, 227, 222, 240}, m = "launchDialogIfNecessary")
public final class LaunchDialogContinuation extends y7.c {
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

    public LaunchDialogContinuation(UserInteractionEventHandler handler, w7.d_2<? super LaunchDialogContinuation> continuation) {
        super((w7.d_2) continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so runLaunchFlow continues from this saved
        // state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return UserInteractionEventHandler.runLaunchFlow(this.owner, null, this);
    }
}
