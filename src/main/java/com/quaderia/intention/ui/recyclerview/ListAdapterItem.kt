/*
 * Contract for adapter list entries: each exposes an integer id.
 */
package com.quaderia.intention.ui.recyclerview

interface ListAdapterItem {

    val id: Int
}
