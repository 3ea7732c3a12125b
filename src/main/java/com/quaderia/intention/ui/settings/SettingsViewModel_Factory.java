/*
 * Provides SettingsViewModel instances. create returns a single factory held in a holder class,
 * while each get or newInstance call builds a new, separate view model.
 */
package com.quaderia.intention.ui.settings;

public final class SettingsViewModel_Factory implements javax.inject.Provider {

    public static final class InstanceHolder {

        /**
         * The JVM creates this once, on the first access to InstanceHolder, which happens when
         * create is first called.
         */
        private static final SettingsViewModel_Factory INSTANCE = new SettingsViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static SettingsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SettingsViewModel newInstance() {
        return new SettingsViewModel();
    }

    @Override // javax.inject.Provider
    public SettingsViewModel get() {
        return newInstance();
    }
}
