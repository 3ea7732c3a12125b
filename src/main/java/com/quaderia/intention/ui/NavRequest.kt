/*
 * One navigation step: a destination id, generated directions, or finishing the activity. Because
 * the constructor is private, each factory sets exactly one of these.
 */
package com.quaderia.intention.ui

import androidx.navigation.NavDirections

data class NavRequest private constructor(
    val toId: Int?,
    val directions: NavDirections?,
    val finish: Boolean = false
) {
    companion object {
        fun withId(toId: Int) = NavRequest(toId, null)
        fun withDirections(directions: NavDirections) = NavRequest(null, directions)
        fun finish() = NavRequest(null, null, true)
    }
}
