/*
 * Single-layout RecyclerView adapter. Every row inflates the subclass's layoutId through data
 * binding and is wrapped in a BaseViewHolder. The holder and its list item are then handed to the
 * subclass's bind, and updateData replaces the list whole.
 */
package com.quaderia.intention.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<BINDING : ViewDataBinding, T : ListAdapterItem>(
    var data: List<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseAdapterWithUpdate<T> {

    abstract fun bind(holder: BaseViewHolder<BINDING>, item: T)

    override fun getItemCount(): Int {
        return data.size
    }

    abstract val layoutId: Int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast holds because onCreateViewHolder only ever returns BaseViewHolder.
        bind(holder as BaseViewHolder<BINDING>, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BINDING>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false,
        )
        return BaseViewHolder(binding)
    }

    override fun updateData(newList: List<T>) {
        // Swaps the whole list and rebinds every row.
        data = newList
        notifyDataSetChanged()
    }
}
