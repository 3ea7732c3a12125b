/*
 * Sets the settingsRepo field of SettingsFragment from one provider. injectMembers asks the
 * provider for a value on every call and assigns it through the static setter, which also works on
 * its own.
 */
package com.quaderia.intention.ui.settings;

import app.cooldown.SettingsRepository;

public final class SettingsFragment_MembersInjector implements dagger.MembersInjector<SettingsFragment> {

    private final javax.inject.Provider<SettingsRepository> settingsRepoProvider;

    public SettingsFragment_MembersInjector(javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
    }

    public static dagger.MembersInjector<SettingsFragment> create(javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
        return new SettingsFragment_MembersInjector(settingsRepoProvider);
    }

    public static void injectSettingsRepo(SettingsFragment instance, SettingsRepository settingsRepo) {
        // Plain field assignment, so a null value is stored without complaint.
        instance.settingsRepo = settingsRepo;
    }

    public void injectMembers(SettingsFragment instance) {
        injectSettingsRepo(instance, settingsRepoProvider.get());
    }
}
