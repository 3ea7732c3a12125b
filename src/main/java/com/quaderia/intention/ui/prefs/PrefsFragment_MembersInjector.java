/*
 * Fills the restrictedAppUpdater and settingsRepo fields of PrefsFragment from two providers.
 * injectMembers asks each provider for a value on every call and assigns it through the static
 * setters. The setters can also be called on their own to set a single field.
 */
package com.quaderia.intention.ui.prefs;

import app.cooldown.SettingsRepository;
import app.interaction.RestrictionManager;

public final class PrefsFragment_MembersInjector implements dagger.MembersInjector<PrefsFragment> {

    private final javax.inject.Provider<RestrictionManager> restrictedAppUpdaterProvider;
    private final javax.inject.Provider<SettingsRepository> settingsRepoProvider;

    public PrefsFragment_MembersInjector(javax.inject.Provider<RestrictionManager> restrictedAppUpdaterProvider,
                                         javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
        this.restrictedAppUpdaterProvider = restrictedAppUpdaterProvider;
        this.settingsRepoProvider = settingsRepoProvider;
    }

    public static dagger.MembersInjector<PrefsFragment> create(
            javax.inject.Provider<RestrictionManager> restrictedAppUpdaterProvider,
            javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
        return new PrefsFragment_MembersInjector(restrictedAppUpdaterProvider, settingsRepoProvider);
    }

    public static void injectRestrictedAppUpdater(PrefsFragment instance, RestrictionManager restrictedAppUpdater) {
        // Direct field write with no null check, so a null argument is stored as is.
        instance.restrictedAppUpdater = restrictedAppUpdater;
    }

    public static void injectSettingsRepo(PrefsFragment instance, SettingsRepository settingsRepo) {
        instance.settingsRepo = settingsRepo;
    }

    @Override
    public void injectMembers(PrefsFragment instance) {
        // The order is restrictedAppUpdater first, then settingsRepo. If the first get throws,
        // neither field is set.
        injectRestrictedAppUpdater(instance, restrictedAppUpdaterProvider.get());
        injectSettingsRepo(instance, settingsRepoProvider.get());
    }
}
