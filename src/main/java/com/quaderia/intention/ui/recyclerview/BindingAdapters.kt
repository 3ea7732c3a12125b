/*
 * Data-binding attributes: listItems pushes a list into the RecyclerView's adapter, and setAdapter
 * installs an adapter.
 */
package com.quaderia.intention.ui.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
@BindingAdapter("listItems")
fun listItems(
    recyclerView: RecyclerView,
    list: List<ListAdapterItem>?
) {
    val adapter = recyclerView.adapter as BaseAdapterWithUpdate<ListAdapterItem>?
    adapter?.updateData(list ?: emptyList())
}

@BindingAdapter("setAdapter")
fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
    recyclerView.adapter = adapter
}
