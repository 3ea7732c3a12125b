package com.quaderia.intention.ui.prefs;

/**
 * Shared single instance. get() returns the same constant key string on every call.
 */
public final class PrefsViewModel_HiltModules_KeyModule_ProvideFactory implements s7.a_2 {

    public static final class InstanceHolder {

        private static final PrefsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrefsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PrefsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The key string from KeyModule is passed through w3.a_2.l before being returned.
     */
    public static String provide() {
        String provide = PrefsViewModel_HiltModules.KeyModule.provide();
        w3.a_2.l(provide);
        return provide;
    }

    @Override // s7.a_2
    public String get() {
        return provide();
    }
}
