/*
 * Divider-row holder that keeps the binding whose root is the row view.
 */
package com.quaderia.intention.ui.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DividerViewHolder<DIVIDERBINDING : ViewDataBinding>(
    val binder: DIVIDERBINDING,
) : RecyclerView.ViewHolder(binder.root)
