/*
 * Single-method callback that the rows call with the tapped CustomTimeItem.
 */
package com.quaderia.intention.ui.dialog

fun interface CustomTimeItemClickListener {
    fun onClick(item: CustomTimeItem)
}
