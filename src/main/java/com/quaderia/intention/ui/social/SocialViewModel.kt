/*
 * Holds the social screen's UI state as LiveData, exposed read-only while only this class writes
 * it.
 */
package com.quaderia.intention.ui.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaderia.intention.ui.BaseViewModel

/** View model to support [SocialFragment] . */
class SocialViewModel : BaseViewModel() {

  private val _uiState = MutableLiveData<UiState>()
  val uiState: LiveData<UiState> = _uiState

  init {
    // Set at construction so observers get a value as soon as they subscribe.
    _uiState.value = UiState("todo")
  }
}
