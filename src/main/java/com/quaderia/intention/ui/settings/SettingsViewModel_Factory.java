package com.quaderia.intention.ui.settings;

/**
 * Holds no state, so one instance is shared. Each get() nevertheless returns a new
 * SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements s7.a_2 {

    public static final class InstanceHolder {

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

    @Override // s7.a_2
    public SettingsViewModel get() {
        return newInstance();
    }
}
