/*
 * Coroutine body that puts a cooldown dialog's overlay on screen and runs its countdown for a
 * given duration. create copies the captured dialog, duration and AppStat into a new instance
 * bound to the new continuation. invoke builds that instance and runs invokeSuspend at once.
 * invokeSuspend has no suspension point, so one call does all the work and returns Unit.
 */
package app.interaction;

import android.os.CountDownTimer;
import android.view.View;

import java.time.Duration;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import overlay.CenteredOverlay;
import overlay.CooldownDialog;
import overlay.OverlayCountdownTimer;
import app.usage2.AppStat;

import timber.log.Timber;

@DebugMetadata(c = "com.quaderia.intention.business.UserInteractionEventHandler$launchDialogIfNecessary$3", f = "UserInteractionEventHandler.kt", l = {}, m = "invokeSuspend")
public final class CoolDownTimerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CooldownDialog dialog;
    public final Duration coolDownDuration;
    public final AppStat appStat;

    public CoolDownTimerAction(CooldownDialog dialog, Duration duration, AppStat appStat, Continuation<? super CoolDownTimerAction> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.coolDownDuration = duration;
        this.appStat = appStat;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CoolDownTimerAction(this.dialog, this.coolDownDuration, this.appStat, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoolDownTimerAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the body is resumed with a failed Result; the Unit.INSTANCE
        // passed by invoke goes straight through.
        ResultKt.throwOnFailure(result);
        CooldownDialog dialog = this.dialog;
        Duration duration = this.coolDownDuration;
        // A null duration or stat throws NullPointerException naming the parameter.
        Intrinsics.checkNotNullParameter(duration, "ongoingCoolDownDuration");
        AppStat stat = this.appStat;
        Intrinsics.checkNotNullParameter(stat, "appStat");
        CenteredOverlay overlay = dialog.overlay;
        View view = overlay.view;
        // Attach the overlay only if it is not already part of the window
        if (view.getWindowToken() == null && view.getParent() == null) {
            overlay.windowManager.addView(view, overlay.layoutParams);
        } else {
            // A repeated run reuses the overlay as it stands; only the timer below is reset.
            Timber.w("View already attached, won't re-attach");
        }
        CountDownTimer timer = overlay.countDownTimer;
        if (timer != null) {
            // Stopping the old timer first keeps two countdowns from driving the same overlay. The
            // field then holds the new timer, already started, because start() returns it.
            timer.cancel();
        }
        // The duration is passed in milliseconds, e.g. 90 seconds becomes 90000.
        overlay.countDownTimer = new OverlayCountdownTimer(overlay, stat, duration.toMillis()).start();
        return Unit.INSTANCE;
    }
}
