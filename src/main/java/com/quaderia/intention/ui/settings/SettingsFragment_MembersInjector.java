package com.quaderia.intention.ui.settings;

import app.cooldown.SettingsRepository;

/**
 * Sets SettingsFragment.settingsRepo by direct assignment, so that field must stay visible to this
 * package.
 */
public final class SettingsFragment_MembersInjector implements h7.a_2<SettingsFragment> {

    private final s7.a_2<SettingsRepository> settingsRepoProvider;

    public SettingsFragment_MembersInjector(s7.a_2<SettingsRepository> settingsRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
    }

    public static h7.a_2<SettingsFragment> create(s7.a_2<SettingsRepository> settingsRepoProvider) {
        return new SettingsFragment_MembersInjector(settingsRepoProvider);
    }

    public static void injectSettingsRepo(SettingsFragment instance, SettingsRepository settingsRepo) {
        instance.settingsRepo = settingsRepo;
    }

    /**
     * Fetches from the provider on every call; sharing of the repository depends on the provider's
     * scoping.
     */
    public void injectMembers(SettingsFragment instance) {
        injectSettingsRepo(instance, settingsRepoProvider.get());
    }
}
