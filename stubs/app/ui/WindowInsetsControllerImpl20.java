/*
 * Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20, which is package-private: the
 * controller for windows that cannot draw a light status bar.
 */
package app.ui;

import android.view.Window;

public class WindowInsetsControllerImpl20 {
    public final Window window;

    public WindowInsetsControllerImpl20(Window window) {
        this.window = window;
    }

    public void setAppearanceLightStatusBars(boolean lightStatusBar) {
    }

    public boolean isAppearanceLightStatusBars() {
        return false;
    }
}
