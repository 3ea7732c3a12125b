/*
 * Forwards a view click to a CustomChooserDialogFragment handler picked by the kind given at
 * construction, so one listener class serves two buttons.
 */
package com.quaderia.intention.ui.dialog;

import android.view.View;

public final class ChooserClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomChooserDialogFragment fragment;

    public ChooserClickListener(CustomChooserDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to onShakeClick, and any other value goes to onExtendClick.
        switch (this.kind) {
            case 0:
                this.fragment.onShakeClick(view);
                return;
            default:
                this.fragment.onExtendClick(view);
                return;
        }
    }
}
