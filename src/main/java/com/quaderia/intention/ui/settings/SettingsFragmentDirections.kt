/*
 * Wraps the action from settings to preferences as argument-free NavDirections.
 */
package com.quaderia.intention.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToPrefsFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_settingsFragment_to_prefsFragment,
        )
    }
}
