/*
 * Forwards a click to one of two PermissionsFragment handlers, chosen by the action code fixed
 * when the listener is built, so one class serves two buttons.
 */
package com.quaderia.intention.ui.permissions;

import android.view.View;

public final class PermissionsClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionsFragment fragment;

    public PermissionsClickListener(PermissionsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 calls handleNotificationsButton. Every other value, not just 1, falls to
        // handleOverlayButton, so an unexpected code still runs the overlay handler.
        switch (this.action) {
            case 0:
                PermissionsFragment.handleNotificationsButton(this.fragment, view);
                return;
            default:
                PermissionsFragment.handleOverlayButton(this.fragment, view);
                return;
        }
    }
}
