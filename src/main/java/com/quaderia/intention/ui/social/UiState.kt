package com.quaderia.intention.ui.social

/** Data class to hold the state of the UI. */
data class UiState(
  val noOp: String
)
