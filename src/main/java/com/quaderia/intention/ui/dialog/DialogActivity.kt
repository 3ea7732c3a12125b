/*
 * Shows a dialog that back presses and outside touches cannot dismiss. Callers build an intent
 * carrying a dialog type, an AppStat and a breathing duration. setParams then hands these to
 * DialogViewModel, both when the activity is created and again in onNewIntent. Back presses and
 * outside touches trigger a short shake instead of closing it, and the activity finishes as soon
 * as it stops.
 */
package com.quaderia.intention.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.quaderia.intention.databinding.ActivityDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import app.usage2.AppStat
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.time.Duration

@AndroidEntryPoint
class DialogActivity : Hilt_DialogActivity() {

    enum class DialogType {
        BREATHE, CHOICES, CHOICES_SKIP_BREATHING, COOLDOWN, TEXT, ONBOARDING
    }

    private val viewModel by viewModels<DialogViewModel>()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var binding: ActivityDialogBinding

    companion object {
        const val EXTRA_DIALOG_TYPE = "dialog_type"
        const val EXTRA_APP_STAT = "app_stat"
        const val EXTRA_BREATHING_DURATION = "breathing_duration"
        fun startDialog(
            context: Context,
            dialogType: DialogType,
            appStat: AppStat,
            breathingDuration: Duration
        ) =
            context.startActivity(
                getStartDialogIntent(context, dialogType, appStat, breathingDuration)
            )

        fun getStartDialogIntent(
            context: Context,
            dialogType: DialogType,
            appStat: AppStat,
            breathingDuration: Duration
        ): Intent {
            val intent = Intent(context, DialogActivity::class.java)
            intent.putExtra(EXTRA_DIALOG_TYPE, dialogType)
            intent.putExtra(EXTRA_APP_STAT, appStat)
            intent.putExtra(EXTRA_BREATHING_DURATION, breathingDuration)
            // NEW_TASK is needed when the context is not an activity. CLEAR_TOP brings an existing
            // DialogActivity forward instead of stacking a second one above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    /**
     * Reads back all three extras and forwards them to the view model. It throws if any extra is
     * missing, so every launch must use getStartDialogIntent.
     */
    private fun setParams(intent: Intent) {
        val dialogType: DialogType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_DIALOG_TYPE, DialogType::class.java)!!
            else
                intent.getSerializableExtra(EXTRA_DIALOG_TYPE) as DialogType

        val appStat: AppStat =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_APP_STAT, AppStat::class.java)!!
            else
                intent.getSerializableExtra(EXTRA_APP_STAT) as AppStat

        val breathingDuration: Duration =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(EXTRA_BREATHING_DURATION, Duration::class.java)!!
            else
                intent.getSerializableExtra(EXTRA_BREATHING_DURATION) as Duration

        viewModel.setParams(dialogType, appStat, breathingDuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogBinding.inflate(layoutInflater)
        // Window features must be requested before the content is set, which happens on the next
        // line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Receive ACTION_OUTSIDE events so outside touches can be answered with a shake
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        setupBackPressOnTAndAbove()
        setParams(intent)
        setFinishOnTouchOutside(false)

        // A transparent window background means only the dialog layout shows, not a full-screen
        // backdrop.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        Timber.i("Dialog created")
    }

    /**
     * From Tiramisu on, back gestures go through onBackPressedDispatcher, so a callback is needed
     * there. Older versions still reach the onBackPressed override below.
     */
    private fun setupBackPressOnTAndAbove() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            onBackPressedDispatcher
                .addCallback(
                    this,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            shake()
                        }
                    }
                )
    }

    /**
     * Keyframes 0, 10, 0, -10, 0 px move the root right and then left. Each 200 ms cycle runs
     * three times in all (once plus repeatCount 2) and reverses direction on each repeat, about
     * 600 ms in total.
     */
    fun shake() {
        ObjectAnimator.ofFloat(
            binding.root,
            "translationX",
            0f,
            10f,
            0f,
            -10f,
            0f
        ).apply {
            this.repeatMode = ValueAnimator.REVERSE
            this.repeatCount = 2
            this.duration = 200
        }.start()
    }

    /**
     * A new request sent to the running instance replaces the view model's parameters. A null
     * intent closes the dialog instead.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            Timber.i("Dialog Activity started with no intent.")
            finish()
            return
        }
        setParams(intent)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Dialog paused")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Dialog resumed")
    }

    /**
     * Finishing on stop means the dialog never comes back from the background; a later request
     * creates it again.
     */
    override fun onStop() {
        super.onStop()
        Timber.d("Dialog stopped")
        finish()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_OUTSIDE) {
            shake()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Back handling before Tiramisu: super is not called, so back only shakes and never closes the
     * activity.
     */
    override fun onBackPressed() {
        shake()
    }

    /**
     * Outside touches are caught here before onTouchEvent. Because FLAG_WATCH_OUTSIDE_TOUCH is
     * set, they arrive, shake the dialog and go no further.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_OUTSIDE) {
            shake()
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
