/*
 * Dagger members injector for HomeFragment: injectMembers takes one SettingsRepository from the
 * provider and stores it in settingsRepo, the only field it sets.
 */
package com.quaderia.intention.ui.home;

import app.cooldown.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<SettingsRepository> settingsRepoProvider;

    public HomeFragment_MembersInjector(Provider<SettingsRepository> settingsRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<SettingsRepository> settingsRepoProvider) {
        return new HomeFragment_MembersInjector(settingsRepoProvider);
    }

    public static void injectSettingsRepo(HomeFragment homeFragment, SettingsRepository settingsRepository) {
        homeFragment.settingsRepo = settingsRepository;
    }

    @Override
    public void injectMembers(HomeFragment homeFragment) {
        // The provider is queried on every call, and whether the same repository comes back
        // depends on its binding's scope.
        injectSettingsRepo(homeFragment, this.settingsRepoProvider.get());
    }
}
