/*
 * Item decoration that gives the final adapter position extra bottom space.
 */
package com.quaderia.intention.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemPaddingDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {
    // Adds bottom padding only below the last item
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildViewHolder(view)?.adapterPosition ?: RecyclerView.NO_POSITION
        // With 5 items, only the view at position 4 gets padding, and every other view's bottom
        // offset is reset to 0.
        outRect.bottom = if (position == state.itemCount - 1) padding else 0
    }
}
