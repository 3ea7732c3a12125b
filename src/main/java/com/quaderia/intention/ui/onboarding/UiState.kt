package com.quaderia.intention.ui.onboarding

/**
 * The state of the onboarding process. This class is used to track the current step of onboarding
 */
data class UiState(
    val state: State,
)
