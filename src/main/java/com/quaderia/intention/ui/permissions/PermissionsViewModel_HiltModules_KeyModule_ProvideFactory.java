/*
 * Supplies the PermissionsViewModel key string from KeyModule through one shared factory object.
 * create returns the holder's single instance, and get delegates to provide, which null-checks the
 * key before handing it back.
 */
package com.quaderia.intention.ui.permissions;

import javax.inject.Provider;

public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Holder idiom: the instance is created when InstanceHolder is first loaded, on the first
         * create() call, without any explicit locking.
         */
        private static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = PermissionsViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
