/*
 * Mutable holder for one flag: HomeFragment shows dimView when it is true.
 */
package com.quaderia.intention.ui.home

data class DimViewUiState(
    var dim: Boolean,
)
