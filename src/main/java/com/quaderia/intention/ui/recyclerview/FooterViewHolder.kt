/*
 * Footer-row holder that keeps the binding whose root is the row view.
 */
package com.quaderia.intention.ui.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder<FOOTERBINDING : ViewDataBinding>(
    val binder: FOOTERBINDING,
) : RecyclerView.ViewHolder(binder.root)
