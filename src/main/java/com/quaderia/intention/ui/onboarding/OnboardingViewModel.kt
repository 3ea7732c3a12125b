/*
 * Keeps the onboarding step as an int in SharedPreferences and mirrors it into uiState for the
 * fragment. navigateNext and navigatePrevious read the stored step and move it by one within
 * State.MIN..State.MAX. They write it back and then publish the State built from the new value.
 * Reaching State.MAX posts navigation to the permissions screen, as navigateIfComplete does.
 */
package com.quaderia.intention.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaderia.intention.R
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cooldown.SettingsRepository
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(private val settingsRepo: SettingsRepository) : BaseViewModel() {

    private val _uiState: MutableLiveData<UiState> = MutableLiveData()

    /**
     * The state of the onboarding process. (See [State] for more information.)
     */
    val uiState: LiveData<UiState> = _uiState

    /**
     * Read again on every access, defaulting to 0 when nothing is stored. apply() updates the
     * in-memory preferences at once, so a read right after a write sees the new step.
     */
    private val state
        get() = State.of(
            settingsRepo.prefs.getInt(
                settingsRepo.context.getString(R.string.key_onboarding_progress),
                0
            )
        )

    /**
     * Values below State.MIN or above State.MAX become that bound, so repeated taps at either end
     * leave the stored step unchanged.
     */
    private fun limit(step: Int): Int = when {
        step < State.MIN -> State.MIN
        step > State.MAX -> State.MAX
        else -> step
    }

    /**
     * Seeds uiState, so the !! in the navigate methods always finds a value.
     */
    init {
        _uiState.value = UiState(
            state = state,
        )
    }

    fun navigateIfComplete() {
        // If onboarding is complete, navigate to next screen
        if (settingsRepo.prefs.getInt(
                settingsRepo.context.getString(R.string.key_onboarding_progress),
                0
            ) == State.MAX
        ) {
            _navigation.value = NavEvent(
                NavRequest.withDirections(
                    OnboardingFragmentDirections.actionOnboardingFragmentToPermissionsFragment()
                )
            )
        }
    }

    /**
     * Example: a stored 2 becomes 3 if 3 is within State.MAX, and the view then shows State.of(3).
     * Navigation fires only if 3 equals State.MAX, and a tap on next at State.MAX posts navigation
     * again.
     */
    fun navigateNext() {
        // Calculate next state
        val nextState = limit(
            settingsRepo.prefs.getInt(
                settingsRepo.context.getString(R.string.key_onboarding_progress),
                0
            ) + 1
        )
        // Update state
        settingsRepo.prefs.edit().putInt(
            settingsRepo.context.getString(R.string.key_onboarding_progress),
            nextState
        ).apply()
        // Update UI
        _uiState.value = _uiState.value!!.copy(state = state)
        // If we completed onboarding, navigate to next screen
        navigateIfComplete()
    }

    /**
     * Unlike navigateNext, this never checks for completion.
     */
    fun navigatePrevious() {
        // Calculate previous state
        val previousState = limit(
            settingsRepo.prefs.getInt(
                settingsRepo.context.getString(R.string.key_onboarding_progress),
                0
            ) - 1
        )
        // Update state
        settingsRepo.prefs.edit().putInt(
            settingsRepo.context.getString(R.string.key_onboarding_progress),
            previousState
        ).apply()
        // Update UI
        _uiState.value = _uiState.value!!.copy(state = state)
    }

}
