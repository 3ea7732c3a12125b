/*
 * Builds NavDirections for the two navigation actions that leave the preferences screen; each
 * carries only an action id and no arguments.
 */
package com.quaderia.intention.ui.prefs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class PrefsFragmentDirections private constructor() {
	companion object {
		fun actionPrefsFragmentToOnboardingFragment(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_prefsFragment_to_onboardingFragment)
		}

		fun actionPrefsFragmentToHomeFragment(): NavDirections {
			return ActionOnlyNavDirections(R.id.action_prefsFragment_to_homeFragment)
		}
	}
}
