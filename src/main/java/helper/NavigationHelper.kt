package helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

object NavigationHelper {
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Brings the floating image back down and its shadow back to full width over duration ms, from
     * wherever an earlier animation left them. The set is already started.
     */
    fun animateFloater(image: ImageView, shadow: ImageView, duration: Long): AnimatorSet =
        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            this.duration = duration
            playTogether(
                ObjectAnimator.ofFloat(image, "translationY", 0f),
                ObjectAnimator.ofFloat(shadow, "scaleX", 1f)
            )
            start()
        }
}
