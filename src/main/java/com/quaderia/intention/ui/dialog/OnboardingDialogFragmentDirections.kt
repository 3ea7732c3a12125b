/*
 * Supplies the NavDirections for the action from the onboarding dialog to the custom-time dialog;
 * the private constructor leaves only the companion factory.
 */
package com.quaderia.intention.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class OnboardingDialogFragmentDirections private constructor() {
    companion object {
        public fun actionDialogOnboardingToDialogCustomTime(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dialog_onboarding_to_dialog_custom_time)
    }

}
