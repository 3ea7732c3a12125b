/*
 * Single-method callback that hands a View and a RestrictionLevel to its implementer.
 */
package com.quaderia.intention.ui.home

import android.view.View
import app.restriction.RestrictionLevel

interface DividerBoundCallback {
    fun onDividerBound(view: View, restriction: RestrictionLevel)
}
