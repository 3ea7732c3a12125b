/*
 * Runs a breathing exercise that the user must hold a long press through before the dialog moves
 * on. Pressing the container starts a CountDownTimer over the view model's breathing duration,
 * split into two or four phases. Each tick calls handleSecondsElapsed to change the prompt and
 * animate the floater, and finishing calls handleLongPressComplete(true), which reports completion
 * to the view model. Releasing early cancels the timer and resets the screen. Navigation requests
 * from the activity-scoped view model become NavController calls, and an asynchronous update check
 * may reveal a store button.
 */
package com.quaderia.intention.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.detect.ThemeAttrKt
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.quaderia.intention.R
import com.quaderia.intention.databinding.FragmentDialogBreatheBinding
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import helper.NavigationHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import util.LauncherNavigator
import platform.AppUpdateManagerApi
import util.dpToPx
import java.time.Duration
import javax.inject.Inject

@AndroidEntryPoint
class BreatheDialogFragment : Hilt_BreatheDialogFragment() {

    /**
     * Scoped to the host activity, so navigation requests and breathingComplete go through the
     * same instance the activity uses.
     */
    private val viewModel: DialogViewModel by activityViewModels()
    /**
     * Holds the timer started by the latest ACTION_DOWN; release, cancel and onPause all cancel it
     * through this reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in onCreateView before any touch can reach onContainerTouch, which reads it on every
     * press.
     */
    private lateinit var breathingDuration: Duration
    /**
     * The one floater animation currently running; every phase change cancels it before replacing
     * it, so two animators never move the same views at once.
     */
    private var anim: AnimatorSet? = null
    @Inject
    lateinit var appUpdateManagerApi: AppUpdateManagerApi

    lateinit var binding: FragmentDialogBreatheBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBreatheBinding.inflate(inflater)
        binding.lifecycleOwner = this

        breathingDuration = viewModel.breatheDuration

        viewModel.navigation.observe(viewLifecycleOwner) { event: NavEvent<NavRequest> ->
            val request = event.getNavIfNotHandled()
            if (request != null) {
                request.toId?.let { toId ->
                    findNavController().navigate(toId, null, null)
                }
                request.directions?.let { directions ->
                    findNavController().navigate(directions)
                }
                if (request.finish) {
                    activity?.finish()
                }
            }
        }

        binding.textBreathe.text = ""
        // The prompt shows the whole seconds of the duration; below, 255 * 0.5f truncates to 127
        // (0x7F) and goes into the alpha byte, while the 0xffffff mask keeps only the theme
        // color's RGB.
        binding.textLongPressSeconds.text = getString(
            R.string.long_press_here_seconds,
            breathingDuration.seconds
        )
        // colorOnSurface at 50% alpha
        binding.textLongPressSeconds.setTextColor(
            (ThemeAttrKt.resolveThemeAttr(requireContext(), R.attr.colorOnSurface) and 0xffffff) or
                ((0xff and (255 * 0.5f).toInt()) shl 24)
        )
        binding.container.setOnTouchListener(DialogTouchListener(this, 0))
        binding.toolbar.toolbarButton1.setOnClickListener { (requireActivity() as DialogActivity).shake() }
        // Sends the user to the launcher first, then closes the dialog's activity.
        binding.toolbar.toolbarButton3.setOnClickListener { LauncherNavigator.exitToLauncher(requireContext()); requireActivity().finish() }
        // Stays hidden unless the update check below reports an available update.
        binding.buttonUpdateApp.isGone = true
        binding.buttonUpdateApp.setOnClickListener {
            val context = requireContext()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            // Opens the store listing in its own document task without keeping it in history.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            // The market: scheme needs a store app to handle it; without one, the same listing is
            // opened as a web URL.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }

        // The update Task is bridged to the coroutine by a CompletableDeferred; a failure
        // completes it with false, so a failed check leaves the button hidden.
        CoroutineScope(Dispatchers.IO).launch {
            val appUpdateInfo = appUpdateManagerApi.appUpdateManager.appUpdateInfo
            val hasAppUpdate = CompletableDeferred<Boolean>()
            appUpdateInfo.addOnSuccessListener { info ->
                hasAppUpdate.complete(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            }
            appUpdateInfo.addOnFailureListener {
                hasAppUpdate.complete(false)
            }
            if (hasAppUpdate.await()) {
                // View changes must run on the main thread; the delayed transition animates the
                // button appearing.
                CoroutineScope(Dispatchers.Main).launch {
                    TransitionManager.beginDelayedTransition(
                        binding.container,
                        AutoTransition()
                    )
                    binding.buttonUpdateApp.isVisible = true
                }
            }
        }

        return binding.root
    }

    /**
     * Leaving the screen abandons the exercise: the view model's pending post-breathing work and
     * the local timer are both cancelled.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelRunAfterBreathingComplete()
        countDownTimer?.cancel()
    }

    /**
     * The container's touch handler, through DialogTouchListener kind 0.
     */
    fun onContainerTouch(view: View, motionEvent: MotionEvent): Boolean =
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val duration = breathingDuration.toMillis()
                    // Durations under 8 s get two phases, longer ones four; for example 10 s gives
                    // 10000 / 4 = 2500 ms per phase, and 6 s gives 6000 / 2 = 3000 ms.
                    val divideBy = if (breathingDuration.seconds < 8) 2.0f else 4.0f
                    val eachDuration = (duration / divideBy).toLong()
                    countDownTimer = object : CountDownTimer(duration, eachDuration) {
                        override fun onTick(millisUntilFinished: Long) {
                            // CountDownTimer ticks once at start and then every eachDuration. With
                            // 10000/2500 the ticks arrive near 10000 (1), 7500 (2), 5000 (3) and
                            // 2500 (4); with 6000/3000 near 6000 (1) and 3000 (3), so the two
                            // holds are skipped.
                            val quarter = when (divideBy) {
                                2f -> if (millisUntilFinished <= eachDuration) 3L else 1L
                                else -> when {
                                    millisUntilFinished <= 2 * eachDuration -> if (millisUntilFinished <= eachDuration) 4L else 3L
                                    millisUntilFinished <= 3 * eachDuration -> 2L
                                    else -> 1L
                                }
                            }
                            handleSecondsElapsed(quarter, eachDuration)
                        }
                        override fun onFinish() {
                            handleLongPressComplete(true)
                        }
                    }.start()
                    // Reporting a click keeps accessibility services informed; returning true
                    // consumes the DOWN so the matching UP or CANCEL is delivered here.
                    view.performClick()
                    true
                }
                // Releasing before onFinish, or a cancelled gesture, cancels the timer and returns
                // the screen to the long-press prompt.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    countDownTimer?.cancel()
                    handleLongPressComplete(false)
                    true
                }
                else -> false
            }

    /**
     * True hands completion to the view model; false restores the long-press prompt and restarts
     * the floater with a fixed 750 ms duration.
     */
    internal fun handleLongPressComplete(runCompleted: Boolean) {
        AppLog.log("handleLongPressComplete, finished: $runCompleted")
        when {
            runCompleted -> viewModel.breathingComplete()
            else -> {
                binding.textBreathe.text = ""
                NavigationHelper.showView(binding.textLongPress)
                NavigationHelper.showView(binding.textLongPressSeconds)
                NavigationHelper.hideView(binding.textBreathe)

                anim?.cancel()
                anim = NavigationHelper.animateFloater(
                    binding.floater.imageBreathe,
                    binding.floater.imageShadow,
                    750L
                )
            }
        }
    }

    /**
     * The quarter selects the phase (1 in, 2 hold, 3 out, 4 hold), and eachDuration sets how long
     * that phase's animation runs.
     */
    internal fun handleSecondsElapsed(quarter: Long, eachDuration: Long) {
        AppLog.log("Quarter: $quarter")
        when (quarter) {
            1L -> {  // 1st quarter
                NavigationHelper.hideView(binding.textLongPress)
                NavigationHelper.hideView(binding.textLongPressSeconds)
                NavigationHelper.showView(binding.textBreathe)

                binding.textBreathe.text = "Breathe in"
                anim?.cancel()

                val image = binding.floater.imageBreathe
                val shadowImage = binding.floater.imageShadow

                // Over one phase the image rises 36 dp while its shadow shrinks to half width,
                // both driven linearly by one AnimatorSet.
                val breathIn = ObjectAnimator.ofFloat(
                    image,
                    "translationY", -image.context.dpToPx(36L)
                ).apply {
                    repeatCount = 0
                    duration = eachDuration
                }
                val shadow = ObjectAnimator.ofFloat(
                    shadowImage,
                    "scaleX", 0.5f
                ).apply {
                    repeatCount = 0
                    duration = eachDuration
                }
                anim = AnimatorSet().apply {
                    interpolator = LinearInterpolator()
                    playTogether(breathIn, shadow)
                    start()
                }
            }
            // Only the text changes, so the floater stays raised from the breathe-in phase.
            2L -> binding.textBreathe.text = "Hold"
            3L -> {  // 3rd quarter
                binding.textBreathe.text = "Breathe out"
                anim?.cancel()
                // Stored in anim so the next press or a reset can cancel it.
                anim = NavigationHelper.animateFloater(
                    binding.floater.imageBreathe,
                    binding.floater.imageShadow,
                    eachDuration
                )
            }
            // Last phase before onFinish; the floater keeps where breathe-out left it.
            4L -> binding.textBreathe.text = "Hold"
        }
    }
}
