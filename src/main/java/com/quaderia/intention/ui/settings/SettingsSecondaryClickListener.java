/*
 * Second click listener that picks its handler by action. 0 calls onPrivacyPolicyClick, 1 calls
 * onFeedbackClick, and every other value, including negatives, goes to onFunModeClick.
 */
package com.quaderia.intention.ui.settings;

import android.view.View;

public final class SettingsSecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsSecondaryClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            SettingsFragment.onPrivacyPolicyClick(this.fragment, view);
        } else if (this.action == 1) {
            SettingsFragment.onFeedbackClick(this.fragment, view);
        } else {
            SettingsFragment.onFunModeClick(this.fragment, view);
        }
    }
}
