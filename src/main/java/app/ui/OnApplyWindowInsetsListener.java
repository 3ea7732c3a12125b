package app.ui;

import android.view.View;

import app.ui.o0_2;

/**
 * A listener that receives the insets dispatched to a view.
 */
public interface OnApplyWindowInsetsListener {
    /**
     * Called when insets are dispatched to the given view.
     *
     * @param view The view which the insets have been dispatched to.
     * @param insets The insets.
     * @return The insets to continue with.
     **/
    o0_2 onApplyWindowInsets(View view, o0_2 insets);
}
