/*
 * Dispatches touch events by kind. Kinds 0 and 1 forward to a BreatheDialogFragment or
 * OnboardingFragment handler and return its answer, and any other kind treats the target as a
 * TapDebouncer. The target is typed Object, so a kind paired with the wrong target throws
 * ClassCastException.
 */
package com.quaderia.intention.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.quaderia.intention.ui.onboarding.OnboardingFragment;

import touch.TapDebouncer;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DialogTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ((BreatheDialogFragment) this.target).onContainerTouch(view, motionEvent);
            case 1:
                return OnboardingFragment.onViewTouch((OnboardingFragment) this.target, view, motionEvent);
            default:
                TapDebouncer tapDebouncer = (TapDebouncer) this.target;
                // Only ACTION_UP is handled. A negative gap, from the clock moving back, also
                // counts as outside the window.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release more than 300 ms after the previous one clears the ready flag first
                    long sinceLastTap = System.currentTimeMillis() - tapDebouncer.lastTapTime;
                    boolean outsideWindow = false;
                    if (!(sinceLastTap >= 0 && sinceLastTap <= 300)) {
                        outsideWindow = true;
                    }
                    if (outsideWindow) {
                        tapDebouncer.ready = false;
                    }
                    // onAccepted runs on every release. With lastTapTime 1000, a release at 1250
                    // gives a gap of 250 and ready keeps its value, but a release at 1400 gives
                    // 400 and ready is cleared first.
                    tapDebouncer.onAccepted();
                    tapDebouncer.ready = true;
                    // The clock is read again after onAccepted, so the stored time is that later
                    // moment.
                    tapDebouncer.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
    }
}
