/*
 * Provides PrefsViewModel instances. create always returns the one factory held in InstanceHolder,
 * while get and newInstance build a new, separate view model on every call.
 */
package com.quaderia.intention.ui.prefs;

public final class PrefsViewModel_Factory implements javax.inject.Provider {

    public static final class InstanceHolder {

        /**
         * Built when InstanceHolder is first used, which happens on the first call to create. JVM
         * class initialization runs it only once.
         */
        private static final PrefsViewModel_Factory INSTANCE = new PrefsViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static PrefsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PrefsViewModel newInstance() {
        return new PrefsViewModel();
    }

    @Override // javax.inject.Provider
    public PrefsViewModel get() {
        return newInstance();
    }
}
