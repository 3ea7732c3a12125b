package overlay

import android.os.CountDownTimer
import android.widget.TextView
import app.detect.TimeUtils
import app.usage2.AppStat
import com.quaderia.intention.R
import java.time.Duration

/**
 * Shows the cooldown left for the app on the overlay, once a second.
 */
class OverlayCountdownTimer(
    private val overlay: CenteredOverlay,
    private val appStat: AppStat,
    millis: Long,
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val text = overlay.view.findViewById<TextView>(R.id.cooldown_text)
        text.text = text.context.getString(
            R.string.overlay_cooldown_text,
            appStat.appName,
            TimeUtils.formatDuration(Duration.ofMillis(millisUntilFinished))
        )
    }

    /**
     * The overlay is taken down by the cooldown's end in UserInteractionEventHandler.
     */
    override fun onFinish() {}
}
