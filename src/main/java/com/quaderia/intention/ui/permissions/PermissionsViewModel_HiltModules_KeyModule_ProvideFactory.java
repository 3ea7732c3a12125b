package com.quaderia.intention.ui.permissions;

import s7.a_2;

/**
 * Holds no state, so create() always returns one shared instance. That instance is built lazily
 * when InstanceHolder is first loaded.
 */
public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {

    public static final class InstanceHolder {
        private static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = PermissionsViewModel_HiltModules.KeyModule.provide();
        w3.a_2.l(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }
}
