/*
 * Lets binding code replace an adapter's list without knowing its concrete type.
 */
package com.quaderia.intention.ui.recyclerview

interface BaseAdapterWithUpdate<T> {

    fun updateData(newList: List<T>)
}
