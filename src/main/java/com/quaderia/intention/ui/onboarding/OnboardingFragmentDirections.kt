/*
 * Supplies the action from onboarding to the permissions screen, which OnboardingViewModel posts
 * once onboarding is complete.
 */
package com.quaderia.intention.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToPermissionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_permissionsFragment)
  }
}
