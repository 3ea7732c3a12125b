/*
 * Runs a dialog where the user picks how much extra time to spend in an app, or exits to the
 * launcher. The list of time choices, the app's usage figures and the chosen duration come from an
 * activity-scoped DialogViewModel, and this screen shows them through a local UiState that the
 * layout is bound to. Picking an item stores its duration in the view model, and the extend action
 * then finishes the activity. If the auto-dismiss setting is on, a main-thread Handler exits to
 * the launcher after 15 seconds of being resumed and refreshes the right button's end-time label
 * every minute.
 */
package com.quaderia.intention.ui.dialog

import app.cooldown.SettingsRepository
import app.detect.TimeUtils
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.R
import com.quaderia.intention.databinding.FragmentDialogCustomTimerBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import util.LauncherNavigator
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

@AndroidEntryPoint
class CustomChooserDialogFragment : Hilt_CustomChooserDialogFragment(), CustomTimeItemClickListener {

    private lateinit var binding: FragmentDialogCustomTimerBinding

    /**
     * Scoped to the activity, so dialogState, navigation and the extended time are shared with any
     * other fragment of the same activity.
     */
    private val viewModel: DialogViewModel by activityViewModels()
    private val uiState = MutableLiveData<UiState>()

    private lateinit var handler: Handler
    /**
     * Whole minutes since the epoch; for example, epochSecond 125 gives minute 2.
     */
    private var lastMinute = Instant.now().epochSecond / 60

    @Inject lateinit var settingsRepo: SettingsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogCustomTimerBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.uiState = uiState
        binding.viewModel = viewModel

        // dialogState must already hold a value when the view is created, or the !! throws.
        binding.adapter =
            CustomTimeAdapter(
                viewModel.dialogState.value!!.customTimeList,
                this
            )

        viewModel.navigation.observe(viewLifecycleOwner) {
            // Acts only on an event that getNavIfNotHandled returns; it applies toId and
            // directions each if present, then finishes the activity when finish is set.
            it.getNavIfNotHandled()?.apply {
                val fragment = this@CustomChooserDialogFragment
                toId?.let { id -> fragment.findNavController().navigate(id, null, null) }
                directions?.let { navDirections -> fragment.findNavController().navigate(navDirections) }
                if (finish) {
                    fragment.activity?.finish()
                }
            }
        }

        // Created here because onCreateView runs before onResume, which posts to this handler.
        handler = Handler(Looper.getMainLooper())

        val dialogButtonLeft = getString(R.string.exit)
        val dialogButtonRight = buttonRightString

        // A placeholder that the dialogState observer below replaces once it delivers the current
        // state.
        uiState.value = UiState(
            dialogTitle = "I Have Time To Spend",
            dialogSubtitle = "I am conscious about the time I am going to put into the app.",
            dialogButtonLeft = dialogButtonLeft,
            dialogButtonRight = dialogButtonRight
        )

        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            val dialogTitle = "${state.appStat.appName} again?"
            // toMinutes truncates, so 90 seconds of use shows as 1 minute.
            val dialogSubtitle = "Launched ${state.appStat.launchCount} times, used for ${state.appStat.durationToday.toMinutes()} minutes.\nAre you sure you want to open this app?"
            val dialogButtonLeft = getString(R.string.exit)
            val dialogButtonRight = buttonRightString
            uiState.value = UiState(dialogTitle, dialogSubtitle, dialogButtonLeft, dialogButtonRight)
        }

        binding.toolbar.toolbarButton1.setOnClickListener(ChooserClickListener(this, 0))
        binding.toolbar.toolbarButton3.setOnClickListener(ChooserButtonListener(this, 1))
        binding.btnRight.setOnClickListener(ChooserClickListener(this, 1))
        binding.btnLeft.setOnClickListener(ChooserButtonListener(this, 0))

        return binding.root
    }

    /**
     * Posted 15 seconds after onResume and removed in onPause, so it fires only if the fragment
     * stays resumed that long.
     */
    private val inactivityRunnable = Runnable {
        Timber.e("Navigating to the launcher because of inactivity")
        LauncherNavigator.exitToLauncher(requireContext())
        activity?.finish()
    }

    /**
     * Polls once a second but updates the label only when the minute index changes, so the end
     * time shown stays current. It reposts itself until onPause removes it.
     */
    private val minuteChangedRunnable = object : Runnable {
        override fun run() {
            val currentMinute = Instant.now().epochSecond / 60
            if (currentMinute != lastMinute) {
                Timber.e("Minute has updated, changing extended time display")
                lastMinute = currentMinute
                // copy keeps the title, subtitle and left button and changes only the end-time
                // label.
                uiState.value = uiState.value!!.copy(dialogButtonRight = buttonRightString)
            }
            handler.postDelayed(
                this,
                Duration.ofSeconds(1).toMillis()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setupInactivityTimeout()
    }

    override fun onPause() {
        super.onPause()
        removeInactivityTimeout()
    }

    private fun removeInactivityTimeout() {
        handler.removeCallbacks(inactivityRunnable)
        handler.removeCallbacks(minuteChangedRunnable)
    }

    private fun setupInactivityTimeout() {
        // With the setting off, neither runnable is posted, so the per-minute label refresh does
        // not run either.
        if (!settingsRepo.getBoolean(R.string.key_setting_auto_dismiss_dialog_enabled, false)) return

        handler.postDelayed(inactivityRunnable, Duration.ofSeconds(15).toMillis())
        handler.post(minuteChangedRunnable)
    }

    fun onExtendClick(view: View) {
        val dialogState = viewModel.dialogState.value!!
        // A zero duration means no time was picked, so it shakes instead of extending.
        if (dialogState.toExtendDuration.isZero) {
            shake()
        } else {
            viewModel.extendTime(true)
            requireActivity().finish()
        }
    }

    private fun shake() {
        // Moves through 0, 10, 0, -10, 0 px. With repeatCount 2 and REVERSE it plays three passes
        // of 200 ms each, about 600 ms in total.
        ObjectAnimator.ofFloat(binding.root, "translationX", 0f, 10f, 0f, -10f, 0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 2
            duration = 200
            start()
        }
    }

    private val buttonRightString: String
        get() {
            // Computed again on every read. For example, a 15-minute choice at 10:20 gives an end
            // time of 10:35, formatted in TimeUtils.ZONE.
            val toExtendDuration = viewModel.dialogState.value!!.toExtendDuration
            return if (toExtendDuration == Duration.ZERO) {
                "Select Time Above"
            } else {
                val endTime = Instant.now().plus(toExtendDuration).atZone(TimeUtils.ZONE).format(
                    TimeUtils.SHORT_TIME_FORMAT
                )
                getString(R.string.extend_use_till, endTime)
            }
        }

    fun onShakeClick(view: View) {
        shake()
    }

    fun onLauncherClick(view: View) {
        LauncherNavigator.exitToLauncher(requireContext())
        requireActivity().finish()
    }

    fun onExitClick(view: View) {
        LauncherNavigator.exitToLauncher(requireContext())
        requireActivity().finish()
    }

    override fun onClick(customTimeItem: CustomTimeItem) {
        // FULLY_CONSCIOUS opens the text-field dialog. Any other item sets its duration only if
        // usageLeft is above 0, and otherwise shakes.
        if (customTimeItem == CustomTimeItem.FULLY_CONSCIOUS) {
            viewModel.navigateToTextFieldDialog()
        } else {
            if (customTimeItem.usageLeft > 0) {
                viewModel.setExtendedTime(customTimeItem.duration)
            } else {
                shake()
            }
        }
    }

    /**
     * Bound to the layout through binding.uiState and always replaced whole, never changed in
     * place.
     */
    data class UiState(
        val dialogTitle: String,
        val dialogSubtitle: String,
        val dialogButtonLeft: String,
        val dialogButtonRight: String
    )
}
