package com.quaderia.intention.ui.permissions;

import android.view.View;

/**
 * One listener class serves two buttons. Action 0 goes to the notifications handler. Any other
 * value, not just 1, goes to the overlay handler.
 */
public final class PermissionsClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionsFragment fragment;

    public PermissionsClickListener(PermissionsFragment permissionsFragment, int i) {
        this.action = i;
        this.fragment = permissionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PermissionsFragment permissionsFragment = this.fragment;
        switch (i) {
            case 0:
                PermissionsFragment.handleNotificationsButton(permissionsFragment, view);
                return;
            default:
                PermissionsFragment.handleOverlayButton(permissionsFragment, view);
                return;
        }
    }
}
