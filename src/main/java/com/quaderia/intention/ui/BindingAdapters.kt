/*
 * Lets data-binding layouts set a button's background tint from a single color int through
 * app:backgroundTint.
 */
package com.quaderia.intention.ui

import android.content.res.ColorStateList
import android.widget.Button
import androidx.databinding.BindingAdapter

@BindingAdapter("app:backgroundTint")
fun Button.setBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
