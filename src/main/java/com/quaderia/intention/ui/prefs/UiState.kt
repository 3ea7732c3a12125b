/*
 * An immutable UI state that wraps a single string value.
 */
package com.quaderia.intention.ui.prefs

data class UiState(val noOp: String)
