/*
 * Supplies the navigation action that moves from the custom-time dialog to the text-input dialog.
 */
package com.quaderia.intention.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class CustomChooserDialogFragmentDirections private constructor() {
  companion object {
    fun actionDialogCustomTimeToTextInputDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dialog_custom_time_to_textInputDialogFragment)
  }
}
