/*
 * Single-field state held by SettingsViewModel's LiveData.
 */
package com.quaderia.intention.ui.settings

data class UiState(val noOp: String)
