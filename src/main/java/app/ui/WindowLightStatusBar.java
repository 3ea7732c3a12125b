/*
 * Switches the status bar between light and dark appearance through the decor view's system UI
 * visibility flags, and reads the current state back from those same flags.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.WindowInsetsControllerImpl20;

public class WindowLightStatusBar extends WindowInsetsControllerImpl20 {

    public WindowLightStatusBar(Window window) {
        super(window);
    }

    /** Turns the light status bar appearance on or off. */
    @Override
    public final void setAppearanceLightStatusBars(boolean lightStatusBar) {
        // The light flag only takes effect when the window draws the system bar background and is
        // not translucent, so both window flags are adjusted first.
        if (lightStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // light status bar
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            // dark status bar
            View decorView = window.getDecorView();
            // Only the light bit is cleared; other visibility bits and the window flags stay as
            // they are.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        return (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }
}
