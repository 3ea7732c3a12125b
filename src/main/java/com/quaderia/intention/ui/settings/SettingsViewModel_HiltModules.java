/*
 * Holds both modules for SettingsViewModel. BindsModule declares it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name as a string key.
 */
package com.quaderia.intention.ui.settings;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel_HiltModules {
    private SettingsViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SettingsViewModel viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.quaderia.intention.ui.settings.SettingsViewModel";
        }
    }
}
