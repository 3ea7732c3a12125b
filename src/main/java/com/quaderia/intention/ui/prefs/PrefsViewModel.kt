/*
 * Sets its UI state once at construction and emits navigation to onboarding as a NavEvent on
 * _navigation, which comes from BaseViewModel.
 */
package com.quaderia.intention.ui.prefs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaderia.intention.ui.BaseViewModel
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest

class PrefsViewModel : BaseViewModel() {
	private val _uiState = MutableLiveData<UiState>()
	val uiState: LiveData<UiState> = _uiState

	init {
		_uiState.value = UiState("todo")
	}


	fun navigateToOnboarding() {
		_navigation.value =
			NavEvent(NavRequest.withDirections(PrefsFragmentDirections.actionPrefsFragmentToOnboardingFragment()))
	}


}
