package com.quaderia.intention.ui.settings;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    /**
     * Action 0 goes to onIntentionSettingsClick and 1 to onCreditsClick. Every other value,
     * negatives included, goes to onReportBugClick.
     */
    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsFragment settingsFragment = this.fragment;
        if (i == 0) {
            SettingsFragment.onIntentionSettingsClick(settingsFragment, view);
        } else if (i == 1) {
            SettingsFragment.onCreditsClick(settingsFragment, view);
        } else {
            SettingsFragment.onReportBugClick(settingsFragment, view);
        }
    }
}
