/*
 * Navigation directions for the home screen's three actions. The companion factories return
 * NavDirections. The settings and social actions carry no arguments, while the restriction-chooser
 * action packs its RestrictedListItem into a Bundle.
 */
package com.quaderia.intention.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers go through the companion functions.
 */
class HomeFragmentDirections private constructor() {
  data class ActionHomeFragmentToRestrictionChooserBottomSheet(
    public val appItem: RestrictedListItem
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_restrictionChooserBottomSheet

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments, and Parcelable wins when both interfaces
        // are implemented.
        if (Parcelable::class.java.isAssignableFrom(RestrictedListItem::class.java)) {
          // The key "appItem" must match the argument name that the destination reads.
          result.putParcelable("appItem", this.appItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RestrictedListItem::class.java)) {
          result.putSerializable("appItem", this.appItem as Serializable)
        } else {
          // If neither interface is implemented, reading arguments throws, which surfaces when
          // navigate builds the Bundle.
          throw UnsupportedOperationException(RestrictedListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    public fun actionHomeFragmentToRestrictionChooserBottomSheet(appItem: RestrictedListItem):
        NavDirections = ActionHomeFragmentToRestrictionChooserBottomSheet(appItem)

    public fun actionHomeFragmentToSocialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_socialFragment)
  }
}
