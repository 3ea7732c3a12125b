/*
 * Holds the two Hilt view-model modules for HomeViewModel, and the outer class and both nested
 * ones have private constructors so none is instantiated.
 */
package com.quaderia.intention.ui.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }

    private HomeViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // Returns HomeViewModel's fully qualified class name.
            return "com.quaderia.intention.ui.home.HomeViewModel";
        }
    }
}
