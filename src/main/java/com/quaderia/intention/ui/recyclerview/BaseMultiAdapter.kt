/*
 * Adapter that mixes three row kinds: list items, dividers and one trailing footer.
 * getItemViewType picks the kind from the position and the item's class. onCreateViewHolder
 * inflates the matching layout into a BaseViewHolder, DividerViewHolder or FooterViewHolder.
 * onBindViewHolder then routes by holder class to bind, bindDivider or bindFooter, and updateData
 * replaces the list whole.
 */
package com.quaderia.intention.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quaderia.intention.ui.home.RestrictedListItem

abstract class BaseMultiAdapter<BINDING : ViewDataBinding, DIVIDERBINDING : ViewDataBinding, FOOTERBINDING : ViewDataBinding, T : ListAdapterItem>(
    var data: List<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseAdapterWithUpdate<T> {

    /**
     * These view-type codes must match between getItemViewType and onCreateViewHolder.
     */
    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_DIVIDER = 1
    private val VIEW_TYPE_FOOTER = 2

    abstract fun bind(holder: BaseViewHolder<BINDING>, item: T)

    abstract fun bindDivider(
        holder: DividerViewHolder<DIVIDERBINDING>,
        item: T,
        position: Int
    )

    abstract fun bindFooter(holder: FooterViewHolder<FOOTERBINDING>)

    abstract val dividerLayoutId: Int
    abstract val footerLayoutId: Int

    // One extra row for the footer
    override fun getItemCount(): Int {
        // An empty list still yields a count of 1, so the footer row is always present.
        return data.size + 1
    }

    abstract val itemLayoutId: Int

    override fun getItemViewType(position: Int): Int {
        // The position just past the data is the footer; with 3 items, positions 0-2 are data and
        // 3 is the footer. Other positions get item rows only for RestrictedListItem.AppItem
        // entries, and every other entry becomes a divider.
        return if (position == data.size) {
            VIEW_TYPE_FOOTER
        } else {
            (data[position] as? RestrictedListItem.AppItem)?.run { VIEW_TYPE_ITEM }
                ?: VIEW_TYPE_DIVIDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches by holder class rather than by view type. The footer branch never indexes
        // data, since its position equals data.size.
        if (holder is BaseViewHolder<*>) {
            bind(holder as BaseViewHolder<BINDING>, data[position])
        } else if (holder is DividerViewHolder<*>){
            bindDivider(holder as DividerViewHolder<DIVIDERBINDING>, data[position], position)
        } else if (holder is FooterViewHolder<*>) {
            bindFooter(holder as FooterViewHolder<FOOTERBINDING>)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                itemLayoutId,
                parent,
                false,
            )
            return BaseViewHolder(binding)
        } else if (viewType == VIEW_TYPE_DIVIDER) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                dividerLayoutId,
                parent,
                false,
            )
            return DividerViewHolder(binding)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                footerLayoutId,
                parent,
                false,
            )
            return FooterViewHolder(binding)
        } else {
            // Reached only for a view type other than the three codes above.
            throw RuntimeException("Dude error")
        }
    }

    override fun updateData(newList: List<T>) {
        data = newList
        // Rebinds every row, the footer included.
        notifyDataSetChanged()
    }
}
