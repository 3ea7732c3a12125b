package com.quaderia.intention.ui.prefs;

import app.cooldown.SettingsRepository;
import app.interaction.RestrictionManager;

/**
 * Fills PrefsFragment's restrictedAppUpdater and settingsRepo by direct assignment, so those
 * fields must stay visible to this package.
 */
public final class PrefsFragment_MembersInjector implements h7.a_2<PrefsFragment> {

    private final s7.a_2<RestrictionManager> restrictedAppUpdaterProvider;
    private final s7.a_2<SettingsRepository> settingsRepoProvider;

    public PrefsFragment_MembersInjector(s7.a_2<RestrictionManager> restrictedAppUpdaterProvider,
                                         s7.a_2<SettingsRepository> settingsRepoProvider) {
        this.restrictedAppUpdaterProvider = restrictedAppUpdaterProvider;
        this.settingsRepoProvider = settingsRepoProvider;
    }

    public static h7.a_2<PrefsFragment> create(
            s7.a_2<RestrictionManager> restrictedAppUpdaterProvider,
            s7.a_2<SettingsRepository> settingsRepoProvider) {
        return new PrefsFragment_MembersInjector(restrictedAppUpdaterProvider, settingsRepoProvider);
    }

    public static void injectRestrictedAppUpdater(PrefsFragment instance, RestrictionManager restrictedAppUpdater) {
        instance.restrictedAppUpdater = restrictedAppUpdater;
    }

    public static void injectSettingsRepo(PrefsFragment instance, SettingsRepository settingsRepo) {
        instance.settingsRepo = settingsRepo;
    }

    @Override
    public void injectMembers(PrefsFragment instance) {
        // Each call fetches from both providers again. Whether instances are shared depends on how
        // the providers are scoped. Order is restrictedAppUpdater, then settingsRepo.
        injectRestrictedAppUpdater(instance, restrictedAppUpdaterProvider.get());
        injectSettingsRepo(instance, settingsRepoProvider.get());
    }
}
