package com.quaderia.intention.ui

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class NavEvent<out T>(private val content: T) {
    /**
     * This flips once, so any later read returns null.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getNavIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
