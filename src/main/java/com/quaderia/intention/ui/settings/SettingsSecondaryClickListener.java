package com.quaderia.intention.ui.settings;

import android.view.View;

public final class SettingsSecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsSecondaryClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsFragment settingsFragment = this.fragment;
        if (i == 0) {
            SettingsFragment.onPrivacyPolicyClick(settingsFragment, view);
        } else if (i == 1) {
            SettingsFragment.onFeedbackClick(settingsFragment, view);
        } else {
            SettingsFragment.onFunModeClick(settingsFragment, view);
        }
    }
}
