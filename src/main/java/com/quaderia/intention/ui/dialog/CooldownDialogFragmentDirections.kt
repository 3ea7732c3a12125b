/*
 * Provides the single navigation action out of the cooldown dialog, back to the breathe dialog,
 * with no arguments.
 */
package com.quaderia.intention.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class CooldownDialogFragmentDirections private constructor() {
    companion object {
        fun actionDialogCooldownToDialogBreathe(): NavDirections = ActionOnlyNavDirections(R.id.action_dialog_cooldown_to_dialog_breathe)
    }
}
