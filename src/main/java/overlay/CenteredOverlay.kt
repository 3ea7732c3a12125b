package overlay

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager

/**
 * A view shown over other apps with the layout params it is added with, and the timer that
 * counts down on it.
 */
class CenteredOverlay(@JvmField val view: View, @JvmField val layoutParams: WindowManager.LayoutParams) {

    @JvmField
    val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @JvmField
    var countDownTimer: CountDownTimer? = null
}
