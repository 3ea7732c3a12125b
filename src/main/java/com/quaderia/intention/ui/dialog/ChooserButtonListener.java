/*
 * Routes a view click to one of two CustomChooserDialogFragment handlers, chosen by the kind fixed
 * at construction.
 */
package com.quaderia.intention.ui.dialog;

import android.view.View;

public final class ChooserButtonListener implements View.OnClickListener {
    public final int kind;
    public final CustomChooserDialogFragment fragment;

    public ChooserButtonListener(CustomChooserDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 calls onLauncherClick, and every other value, negatives included, falls to
        // onExitClick, so one class can serve both buttons.
        switch (this.kind) {
            case 0:
                this.fragment.onLauncherClick(view);
                return;
            default:
                this.fragment.onExitClick(view);
                return;
        }
    }
}
