package com.quaderia.intention.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The sheet's argument, read back from the bundle that HomeFragmentDirections wrote.
 */
data class RestrictionChooserBottomSheetArgs(
  val appItem: RestrictedListItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestrictionChooserBottomSheetArgs {
      bundle.setClassLoader(RestrictionChooserBottomSheetArgs::class.java.classLoader)
      return RestrictionChooserBottomSheetArgs(bundle.getSerializable("appItem") as RestrictedListItem)
    }
  }
}
