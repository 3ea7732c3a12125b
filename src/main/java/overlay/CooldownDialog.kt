package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import app.interaction.CoolDownTimerAction
import app.usage2.AppStat
import com.quaderia.intention.R
import java.time.Duration
import logging.AppLog

/**
 * A cooldown dialog overlay shown in the middle of the screen.
 */
class CooldownDialog(context: Context) {

    @JvmField
    val overlay: CenteredOverlay

    init {
        /**
         * Allows covering any part of the screen with this overlay.
         */
        val flagLayoutInScreen = LayoutParams.FLAG_LAYOUT_IN_SCREEN

        /**
         * Don't take input focus, so key events go to whatever's behind.
         */
        val flagNotFocusable = LayoutParams.FLAG_NOT_FOCUSABLE

        // Full width, with height taken from the content. TYPE_APPLICATION_OVERLAY needs the
        // draw-over-other-apps permission.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.TYPE_APPLICATION_OVERLAY,
            flagLayoutInScreen or flagNotFocusable,
            PixelFormat.TRANSLUCENT,
        )

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val windowInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null root, the root attributes in the layout file are dropped, so the size comes
        // from layoutParams.
        val view = windowInflater.inflate(R.layout.window_dialog_cooldown, null).also {
            it.tag = "dialog"
        }

        layoutParams.gravity = Gravity.CENTER

        overlay = CenteredOverlay(view, layoutParams)
    }

    /**
     * Shows the overlay, if it is not showing yet, counting down the cooldown left.
     */
    fun show(duration: Duration, appStat: AppStat) {
        CoolDownTimerAction(this, duration, appStat, null).invokeSuspend(Unit)
    }

    fun dismiss() {
        val view = overlay.view

        // removeView throws for a view that isn't attached, so a repeated dismiss only logs.
        if (view.windowToken != null && view.parent != null) {
            overlay.windowManager.removeView(overlay.view)
        } else {
            AppLog.log("View already detached, won't re-detach")
        }
    }
}
