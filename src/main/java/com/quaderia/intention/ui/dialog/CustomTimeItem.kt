/*
 * One custom-time choice for CustomTimeAdapter: its label, the duration it stands for and how many
 * uses it has left.
 */
package com.quaderia.intention.ui.dialog

import com.quaderia.intention.ui.recyclerview.ListAdapterItem
import java.time.Duration

data class CustomTimeItem(
    override val id: Int,
    val title: String,
    val duration: Duration,
    val usageLeft: Int
) : ListAdapterItem {
    companion object {
        val FULLY_CONSCIOUS = CustomTimeItem(
            1000, "+45", Duration.ofMinutes(45), 1
        )
    }
}
