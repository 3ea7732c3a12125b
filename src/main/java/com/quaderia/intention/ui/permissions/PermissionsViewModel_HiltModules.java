/*
 * Holds the two Hilt modules for PermissionsViewModel. KeyModule supplies the view model's fully
 * qualified class name as its string key, and BindsModule maps the view model to the ViewModel
 * type. None of these classes can be instantiated.
 */
package com.quaderia.intention.ui.permissions;

import androidx.lifecycle.ViewModel;

public final class PermissionsViewModel_HiltModules {

    public static final class KeyModule {
        public static String provide() {
            return "com.quaderia.intention.ui.permissions.PermissionsViewModel";
        }

        private KeyModule() {
        }
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(PermissionsViewModel permissionsViewModel);

        private BindsModule() {
        }
    }

    private PermissionsViewModel_HiltModules() {
    }
}
