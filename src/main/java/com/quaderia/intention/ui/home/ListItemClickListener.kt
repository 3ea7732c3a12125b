package com.quaderia.intention.ui.home

/**
 * Receives taps on both app rows and divider rows.
 */
interface ListItemClickListener {
    /**
     * Called when a [RestrictedListItem] is clicked.
     */
    fun onClick(item: RestrictedListItem)
}
