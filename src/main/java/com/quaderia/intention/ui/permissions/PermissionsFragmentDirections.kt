/*
 * Provides the single navigation action from the permissions screen to home. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.quaderia.intention.ui.permissions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quaderia.intention.R

class PermissionsFragmentDirections private constructor() {
    companion object {
        fun actionPermissionsFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionsFragment_to_homeFragment)
    }
}
