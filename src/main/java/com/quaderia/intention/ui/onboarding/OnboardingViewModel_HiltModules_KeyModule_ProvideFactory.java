/*
 * Supplies the OnboardingViewModel key string from KeyModule through one shared factory object.
 * create returns the holder's single instance, and get delegates to provide, which null-checks the
 * key before returning it.
 */
package com.quaderia.intention.ui.onboarding;

import javax.inject.Provider;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static final class InstanceHolder {
        /**
         * Holder idiom: the instance is built when InstanceHolder is first loaded, which is on the
         * first create() call, so no explicit locking is needed.
         */
        private static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = OnboardingViewModel_HiltModules.KeyModule.provide();
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
