/*
 * Models the rows of a restricted-apps list as two serializable data types, each with an id and a
 * RestrictionLevel.
 */
package com.quaderia.intention.ui.home

import com.quaderia.intention.ui.recyclerview.ListAdapterItem
import app.restriction.RestrictionLevel
import java.io.Serializable

sealed class RestrictedListItem : ListAdapterItem, Serializable {
    data class DividerItem(
        override val id: Int,
        val text: String,
        val restrictionLevel: RestrictionLevel
    ) : RestrictedListItem()

    /**
     * The chooser sheet receives this variant as its navigation argument.
     */
    data class AppItem(
        override val id: Int,
        val name: String,
        val packageName: String,
        val restrictionLevel: RestrictionLevel
    ) : RestrictedListItem()
}
