/*
 * Dagger factory for HomeViewModel. It holds one provider per constructor argument, and each get
 * pulls a value from each provider and passes them to newInstance, which calls the HomeViewModel
 * constructor directly. The static create and newInstance let callers build the factory or the
 * view model without an existing instance.
 */
package com.quaderia.intention.ui.home;

import app.cooldown.SettingsRepository;

import app.detect.AppIconCache;
import app.detect.PackageState;

import app.interaction.RestrictionManager;

import javax.inject.Provider;

import app.restriction.AppRestrictionRepository;

public final class HomeViewModel_Factory implements Provider {
    private final Provider<AppIconCache> appIconCacheProvider;
    /**
     * Despite its name this provider supplies PackageState, and restrictedAppUpdaterProvider
     * supplies RestrictionManager.
     */
    private final Provider<PackageState> appNameCacheProvider;
    private final Provider<RestrictionManager> restrictedAppUpdaterProvider;
    private final Provider<AppRestrictionRepository> restrictedAppsRepoProvider;
    private final Provider<SettingsRepository> settingsRepoProvider;

    /**
     * The order is restriction repository, restriction manager, package state, settings, icon
     * cache, and create, get and newInstance all keep that order to match HomeViewModel's
     * constructor.
     */
    public HomeViewModel_Factory(Provider<AppRestrictionRepository> restrictedAppsRepoProvider, Provider<RestrictionManager> restrictedAppUpdaterProvider, Provider<PackageState> appNameCacheProvider, Provider<SettingsRepository> settingsRepoProvider, Provider<AppIconCache> appIconCacheProvider) {
        this.restrictedAppsRepoProvider = restrictedAppsRepoProvider;
        this.restrictedAppUpdaterProvider = restrictedAppUpdaterProvider;
        this.appNameCacheProvider = appNameCacheProvider;
        this.settingsRepoProvider = settingsRepoProvider;
        this.appIconCacheProvider = appIconCacheProvider;
    }

    public static HomeViewModel_Factory create(Provider<AppRestrictionRepository> restrictedAppsRepoProvider, Provider<RestrictionManager> restrictedAppUpdaterProvider, Provider<PackageState> appNameCacheProvider, Provider<SettingsRepository> settingsRepoProvider, Provider<AppIconCache> appIconCacheProvider) {
        return new HomeViewModel_Factory(restrictedAppsRepoProvider, restrictedAppUpdaterProvider, appNameCacheProvider, settingsRepoProvider, appIconCacheProvider);
    }

    public static HomeViewModel newInstance(AppRestrictionRepository appRestrictionRepository, RestrictionManager restrictionManager, PackageState packageState, SettingsRepository settingsRepository, AppIconCache appIconCache) {
        return new HomeViewModel(appRestrictionRepository, restrictionManager, packageState, settingsRepository, appIconCache);
    }

    @Override
    public HomeViewModel get() {
        // Each call builds a new HomeViewModel. The providers are read in constructor order, so if
        // any one throws, construction stops before the view model exists.
        return newInstance(this.restrictedAppsRepoProvider.get(), this.restrictedAppUpdaterProvider.get(), this.appNameCacheProvider.get(), this.settingsRepoProvider.get(), this.appIconCacheProvider.get());
    }
}
