package util

import android.content.Context

/**
 * Density-independent pixels to pixels on this context's screen.
 */
fun Context.dpToPx(dp: Number): Float = dp.toFloat() * resources.displayMetrics.density
