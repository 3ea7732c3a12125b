/*
 * Provider for KeyModule's string key. create always returns one shared instance kept in a lazily
 * initialized holder class, and get passes each call on to the static provide.
 */
package com.quaderia.intention.ui.settings;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {

        private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The key is passed through checkNotNullFromProvides before it is returned.
     */
    public static String provide() {
        String key = SettingsViewModel_HiltModules.KeyModule.provide();
        // Throws if KeyModule ever returns null, so get yields either a non-null key or an
        // exception.
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
