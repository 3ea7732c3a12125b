/*
 * Publishes a fixed UiState through read-only LiveData; navigation comes from BaseViewModel.
 */
package com.quaderia.intention.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaderia.intention.ui.BaseViewModel

class SettingsViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<UiState>()

    // UI state exposed to the UI
    val uiState: LiveData<UiState> = _uiState

    init {
        _uiState.value = UiState("todo")
    }
}
