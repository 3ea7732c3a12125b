package com.quaderia.intention.ui.home

/**
 * The home list: app rows and their dividers, in the order shown.
 */
data class UiState(
    val restrictedApps: MutableList<RestrictedListItem>,
)
