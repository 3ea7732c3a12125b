/*
 * Pairs two modules for PrefsViewModel. KeyModule returns the view model's fully qualified class
 * name as a string key, and BindsModule declares PrefsViewModel as a ViewModel binding.
 */
package com.quaderia.intention.ui.prefs;

import androidx.lifecycle.ViewModel;

public final class PrefsViewModel_HiltModules {
    private PrefsViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.quaderia.intention.ui.prefs.PrefsViewModel";
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PrefsViewModel prefsViewModel);
    }
}
