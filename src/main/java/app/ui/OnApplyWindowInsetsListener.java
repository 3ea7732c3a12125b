package app.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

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
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
