/*
 * Navigation actions out of the breathe dialog, leading to the cooldown, custom-time and
 * onboarding dialogs. Each is an action-only direction that carries no arguments.
 */
package com.quaderia.intention.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

/**
 * Cannot be instantiated; callers use the companion functions only.
 */
class BreatheDialogFragmentDirections private constructor() {
    companion object {
        fun actionDialogBreatheToDialogCooldown(): NavDirections = ActionOnlyNavDirections(R.id.action_dialog_breathe_to_dialog_cooldown)

        fun actionDialogBreatheToDialogCustomTime(): NavDirections =
                ActionOnlyNavDirections(R.id.action_dialog_breathe_to_dialog_custom_time)

        fun actionDialogBreatheToDialogOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_dialog_breathe_to_dialog_onboarding)
    }
}
