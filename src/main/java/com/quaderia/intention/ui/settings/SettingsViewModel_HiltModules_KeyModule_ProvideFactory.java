package com.quaderia.intention.ui.settings;

/**
 * Single shared instance. get() always yields the same constant key from KeyModule.
 */
public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements s7.a_2 {

    public static final class InstanceHolder {

        private static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The key is passed through w3.a_2.l before it is returned.
     */
    public static String provide() {
        String provide = SettingsViewModel_HiltModules.KeyModule.provide();
        w3.a_2.l(provide);
        return provide;
    }

    @Override // s7.a_2
    public String get() {
        return provide();
    }
}
