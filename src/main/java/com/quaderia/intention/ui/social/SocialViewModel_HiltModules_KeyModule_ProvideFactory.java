/*
 * Supplies the SocialViewModel key string through a Provider: create returns a single lazily held
 * factory, and get and provide both delegate to KeyModule.provide.
 */
package com.quaderia.intention.ui.social;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static SocialViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = SocialViewModel_HiltModules.KeyModule.provide();
        // Throws if the module returned null, so callers of provide and get never receive a null
        // key.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }


    @Override
    public String get() {
        return (String) provide();
    }


    public static final class InstanceHolder {
        private static final SocialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
