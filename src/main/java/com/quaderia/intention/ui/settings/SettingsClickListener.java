/*
 * One listener class serves three views and picks its handler by action. 0 calls
 * onIntentionSettingsClick, 1 calls onCreditsClick, and any other value, including negatives,
 * falls through to onReportBugClick.
 */
package com.quaderia.intention.ui.settings;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 0) {
            SettingsFragment.onIntentionSettingsClick(this.fragment, view);
        } else if (this.action == 1) {
            SettingsFragment.onCreditsClick(this.fragment, view);
        } else {
            SettingsFragment.onReportBugClick(this.fragment, view);
        }
    }
}
