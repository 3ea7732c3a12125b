/*
 * The view model runs the dialog flow for one app. setParams must be called first: it stores the
 * app and breathing duration, resets the dialog state, loads custom time choices and picks the
 * first screen by dialog type. Screens change by posting navigation events. The breathing screen
 * can lead to the choices or onboarding screen after a delay, and the cooldown screen counts down
 * each second before finishing. A chosen duration is written into the state, then recorded as a
 * user action on the IO dispatcher and passed to the consent monitor.
 */
package com.quaderia.intention.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quaderia.intention.R
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import com.quaderia.intention.ui.onboarding.State as OnboardingProgress

import app.consent.ConsentMonitor
import customtime.CustomTimeListProvider
import logging.AppLog
import app.cooldown.CooldownTimeProvider
import app.cooldown.SettingsRepository
import app.detect.TimeUtils
import app.usage2.AppStat
import app.repo.useraction.UserActionRepo

import java.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogViewModel(
    private val userActionRepo: UserActionRepo,
    private val consentMonitor: ConsentMonitor,
    private val customTimeListProvider: CustomTimeListProvider,
    private val settingsRepo: SettingsRepository,
    private val cooldownTimeProvider: CooldownTimeProvider
) : BaseViewModel() {
    private lateinit var appStat: AppStat
    /**
     * Every update copies the current value with !!, so setParams must have filled it before any
     * other method writes to it.
     */
    val _dialogState = MutableLiveData<DialogState>()
    val dialogState: LiveData<DialogState> = _dialogState
    /**
     * Overwritten from settings in setParams; only the CHOICES branch reads it.
     */
    private var isBreathingEnabled = true
    /**
     * Assigned only in setParams; reading it earlier through breatheDuration,
     * runAfterBreathingComplete or extendTime throws UninitializedPropertyAccessException.
     */
    private lateinit var breathingDuration: Duration
    private var runAfterBreathingCompleteJob: Job? = null
    private var coolDownJob: Job? = null

    val breatheDuration: Duration
        get() = breathingDuration

    private fun runAfterBreathingComplete(function: () -> Unit) {
        // Cancelling the earlier job first means at most one delayed callback is pending.
        cancelRunAfterBreathingComplete()
        runAfterBreathingCompleteJob = viewModelScope.launch {
            // With a five-second breathing duration, the callback runs 5000 ms later, unless the
            // job is cancelled.
            delay(breathingDuration.toMillis())
            function()
        }
    }

    private fun setupBreathingDialog() {
        AppLog.logger.debug("Setting up breathing dialog")

        _navigation.value = NavEvent(NavRequest.withId(R.id.dialog_breathe))
    }

    private fun setupChoicesDialog() {
        AppLog.logger.debug("Setting up the custom timer dialog")

        // A counter kept in shared preferences, starting at 0; onboardingComplete adds one and
        // returns here.
        val onboardingDialogProgress =
            settingsRepo.prefs.getInt(
                settingsRepo.context.getString(R.string.key_onboarding_dialog_progress),
                0
            )

        // Onboarding is shown again until the counter reaches OnboardingProgress.MAX.
        if (onboardingDialogProgress < OnboardingProgress.MAX) {
            setupOnboardingDialog()
        } else {
            _navigation.value = NavEvent(NavRequest.withId(R.id.dialog_custom_time))
        }
    }

    private fun setupCooldownDialog() {
        viewModelScope.launch(Dispatchers.Main) {
            AppLog.logger.debug("Setting up cooldown dialog")

            _navigation.value = NavEvent(NavRequest.withId(R.id.dialog_cooldown))
            var coolDownDuration =
                userActionRepo.isCoolDownOngoing(appStat.packageName, TimeUtils.now())
            // A zero result from isCoolDownOngoing falls back to the full cooldown from
            // getCooldownDuration.
            if (coolDownDuration == Duration.ZERO) {
                coolDownDuration =
                    userActionRepo.getCooldownDuration(appStat.packageName)
            }
            _dialogState.value = _dialogState.value!!.copy(
                cooldownDuration = coolDownDuration
            )
            // The job is kept so that cancelCoolDown can stop both the countdown and the finish
            // event.
            coolDownJob = viewModelScope.launch {
                // Zero is included, so a three-second cooldown posts 3, 2, 1 and 0, then finishes
                // after about four seconds.
                while (coolDownDuration >= Duration.ZERO) {
                    _dialogState.value = _dialogState.value!!.copy(
                        cooldownDuration = coolDownDuration
                    )
                    delay(Duration.ofSeconds(1).toMillis())
                    coolDownDuration = coolDownDuration.minusSeconds(1L)
                }
                _navigation.value = NavEvent(NavRequest.finish())
            }
        }
    }

    private fun setupOnboardingDialog() {
        AppLog.logger.debug("Setting up the onboarding dialog")
        _navigation.value = NavEvent(NavRequest.withId(R.id.dialog_onboarding))
    }

    private fun setupTextFieldDialog() {
        AppLog.logger.debug("Setting up text field dialog")
        _navigation.value = NavEvent(NavRequest.withId(R.id.textInputDialogFragment))
    }

    fun breathingComplete() {
        // The breathing path uses the extend duration from settings and records choseToOpen as
        // false.
        setExtendedTime(settingsRepo.getExtendDuration())
        extendTime(false)
        _navigation.value =
            NavEvent(NavRequest.finish())
    }

    fun cancelCoolDown() {
        AppLog.logger.debug("Cancelling cool down")
        coolDownJob?.cancel()
    }

    fun cancelRunAfterBreathingComplete() {
        runAfterBreathingCompleteJob?.let {
            AppLog.logger.debug("Cancelling run after breathing complete")
            it.cancel()
        }
    }

    fun extendTime(choseToOpen: Boolean) {
        val toExtendDuration = _dialogState.value!!.toExtendDuration
        // A zero duration throws IllegalArgumentException here, before any coroutine starts.
        require(toExtendDuration != Duration.ZERO)
        // Recording and monitoring run off the main thread; appStat and breathingDuration are read
        // inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            AppLog.logger.debug("Allow ${appStat.appName} for $toExtendDuration")
            val userAction = userActionRepo.setUserAction(
                appStat.packageName,
                toExtendDuration,
                choseToOpen,
                breathingDuration,
                cooldownTimeProvider.getCooldownDuration(appStat.packageName),
                TimeUtils.now()
            )
            consentMonitor.startMonitoring(userAction)
        }
    }

    fun navigateToTextFieldDialog() {
        setupTextFieldDialog()
    }

    fun onboardingComplete() {
        // The counter is read, incremented and written back; apply stores it asynchronously.
        val progress = settingsRepo.prefs.getInt(
            settingsRepo.context.getString(R.string.key_onboarding_dialog_progress),
            0
        )
        settingsRepo.prefs.edit()
            .putInt(
                settingsRepo.context.getString(R.string.key_onboarding_dialog_progress),
                progress + 1
            )
            .apply()
        setupChoicesDialog()
    }

    fun setExtendedTime(duration: Duration) {
        AppLog.logger.info("Selected duration to extend: $duration")
        _dialogState.value = _dialogState.value!!.copy(
            toExtendDuration = duration
        )
    }

    fun setParams(
        dialogType: DialogActivity.DialogType,
        appStat: AppStat,
        breathingDuration: Duration
    ) {
        this.appStat = appStat
        this.breathingDuration = breathingDuration
        isBreathingEnabled =
            settingsRepo.getBoolean(R.string.key_setting_loading_enabled, true)

        // Each call replaces the whole state, dropping earlier choices and durations.
        _dialogState.value = DialogState(appStat, Duration.ZERO, Duration.ofMinutes(1), listOf())

        // The choices list starts empty and is filled when the provider returns; copying the
        // current value keeps changes made in the meantime.
        viewModelScope.launch {
            val choices = customTimeListProvider.getCustomTimeList(appStat.packageName)
            _dialogState.value = _dialogState.value!!.copy(
                customTimeList = choices
            )
        }

        when (dialogType) {
            DialogActivity.DialogType.CHOICES -> {
                // With breathing enabled, the breathing screen comes first and the choices follow
                // after breathingDuration, unless cancelRunAfterBreathingComplete runs first.
                if (isBreathingEnabled) {
                    setupBreathingDialog()
                    runAfterBreathingComplete { setupChoicesDialog() }
                } else viewModelScope.launch {
                    setupChoicesDialog()
                }
            }
            DialogActivity.DialogType.ONBOARDING -> setupOnboardingDialog()
            DialogActivity.DialogType.BREATHE -> setupBreathingDialog()
            DialogActivity.DialogType.COOLDOWN -> setupCooldownDialog()
            DialogActivity.DialogType.TEXT -> setupTextFieldDialog()
            // Unlike CHOICES, this goes to the choices step at once, whatever the breathing
            // setting.
            DialogActivity.DialogType.CHOICES_SKIP_BREATHING -> setupChoicesDialog()
        }
    }

    fun textInputComplete(duration: Duration) {
        setExtendedTime(duration)
        // A duration typed into the text field is recorded with choseToOpen set to true.
        extendTime(true)
    }
}
