/*
 * Turns each CustomTimeItem into a list row using the BaseAdapter data-binding setup. Each row
 * gets the item and the one shared click listener, and its remaining uses are shown as circles.
 * The adapter keeps no selection state, because the layout binding sends clicks straight to the
 * listener passed in.
 */
package com.quaderia.intention.ui.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderia.intention.R
import com.quaderia.intention.databinding.ItemCustomTimeBinding
import com.quaderia.intention.ui.recyclerview.BaseAdapter
import com.quaderia.intention.ui.recyclerview.BaseViewHolder

class CustomTimeAdapter(
    list: List<CustomTimeItem>,
    private val customTimeItemClickListener: CustomTimeItemClickListener
) : BaseAdapter<ItemCustomTimeBinding, CustomTimeItem>(list) {
    override val layoutId: Int
        get() = R.layout.item_custom_time

    override fun bind(
        holder: BaseViewHolder<ItemCustomTimeBinding>,
        item: CustomTimeItem
    ) {
        holder.binder.apply {
            this.item = item
            listener = customTimeItemClickListener
            circleView.setNumCircles(item.usageLeft)
            // Dim the button once no uses are left
            button.alpha = if (item.usageLeft == 0) 0.5f else 1.0f
            // Applies the bindings at once, so a recycled row never briefly shows the previous
            // item's values.
            executePendingBindings()
        }
    }

    private var parent: ViewGroup? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        this.parent = parent
        return super.onCreateViewHolder(parent, viewType)
    }
}
