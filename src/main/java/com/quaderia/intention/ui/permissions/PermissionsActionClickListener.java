/*
 * Forwards a click to one of two PermissionsFragment handlers, chosen by the action code fixed
 * when the listener is built, so one class serves two buttons.
 */
package com.quaderia.intention.ui.permissions;

import android.view.View;

public final class PermissionsActionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionsFragment fragment;

    public PermissionsActionClickListener(PermissionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 calls handleUsageAccessButton. Every other value, not just 1, falls to
        // handleBatteryButton, so an unexpected code still runs the battery handler.
        switch (this.action) {
            case 0:
                PermissionsFragment.handleUsageAccessButton(this.fragment, view);
                return;
            default:
                PermissionsFragment.handleBatteryButton(this.fragment, view);
                return;
        }
    }
}
