/*
 * Wraps KeyModule's string key in a Provider. create always returns one shared instance held in a
 * lazily initialized holder class, and get simply delegates to the static provide.
 */
package com.quaderia.intention.ui.prefs;

public final class PrefsViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {

    public static final class InstanceHolder {

        private static final PrefsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrefsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static PrefsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The key string from KeyModule is passed through checkNotNullFromProvides before being returned.
     */
    public static String provide() {
        String key = PrefsViewModel_HiltModules.KeyModule.provide();
        // checkNotNullFromProvides throws if the key is null, so callers receive either a non-null
        // string or an exception.
        dagger.internal.Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
