/*
 * Supplies the navigation action from the social screen to the home screen as directions without
 * arguments.
 */
package com.quaderia.intention.ui.social

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class SocialFragmentDirections private constructor() {
  companion object {
    fun actionSocialFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_socialFragment_to_homeFragment)
  }
}
