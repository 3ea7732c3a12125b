package app.interaction;

import android.os.CountDownTimer;
import android.view.View;

import d8.p_2;

import e8.j_2;

import java.time.Duration;

import t7.k_2;

import coroutines.b0_2;

import y7.i_2;

import overlay.CenteredOverlay;
import overlay.CooldownDialog;
import overlay.OverlayCountdownTimer;
import app.usage2.AppStat;

import timber.log.Timber;

/**
 * Shows the cooldown overlay and restarts its countdown for the given duration.
 */
@y7.e_2(c = "com.quaderia.intention.business.UserInteractionEventHandler$launchDialogIfNecessary$3", f = "UserInteractionEventHandler.kt", l = {}, m = "invokeSuspend")
public final class CoolDownTimerAction extends i_2 implements p_2 {
    public final UserInteractionEventHandler handler;
    public final Duration coolDownDuration;
    public final AppStat appStat;

    public CoolDownTimerAction(UserInteractionEventHandler handler, Duration duration, AppStat appStat, w7.d_2<? super CoolDownTimerAction> continuation) {
        super(2, (w7.d_2) continuation);
        this.handler = handler;
        this.coolDownDuration = duration;
        this.appStat = appStat;
    }

    @Override
    public final w7.d_2<k_2> create(Object obj, w7.d_2<?> continuation) {
        w7.d_2<k_2> coolDownTimerAction = (w7.d_2<k_2>) (w7.d_2) new CoolDownTimerAction(this.handler, this.coolDownDuration, this.appStat, (w7.d_2) continuation);
        return coolDownTimerAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so separate invocations never share state.
        return ((CoolDownTimerAction) (Object) create((b0_2) obj, (w7.d_2) obj2)).invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w3.a_2.a0(obj);
        CooldownDialog dialog = this.handler.window;
        Duration duration = this.coolDownDuration;
        j_2.e(duration, "ongoingCoolDownDuration");
        AppStat stat = this.appStat;
        j_2.e(stat, "appStat");
        CenteredOverlay overlay = dialog.overlay;
        View view = overlay.view;
        // Attach the overlay only if it is not already part of the window
        if (view.getWindowToken() == null && view.getParent() == null) {
            overlay.windowManager.addView(view, overlay.layoutParams);
        } else {
            Timber.w("View already attached, won't re-attach");
        }
        // Cancel any earlier countdown so that only one timer drives the overlay. Otherwise both
        // would keep ticking.
        CountDownTimer timer = overlay.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        long toMillis = duration.toMillis();
        // Keep the started timer so the next call can cancel it. For example, a 30-second cooldown
        // runs for 30000 ms.
        overlay.countDownTimer = new OverlayCountdownTimer(overlay, stat, toMillis).start();
        return k_2.a;
    }
}
