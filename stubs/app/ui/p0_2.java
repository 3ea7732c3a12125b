/*
 * Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20, which is package-private: the
 * controller for windows that cannot draw a light status bar.
 */
package app.ui;

import android.view.Window;

public class p0_2 {
    public final Window C0;

    public p0_2(Window window) {
        this.C0 = window;
    }

    public void F(boolean lightStatusBar) {
    }

    public boolean s() {
        return false;
    }
}
