/*
 * Gives CustomChooserDialogFragment its SettingsRepository by assigning the fragment's field
 * directly, so that field must be reachable from this package.
 */
package com.quaderia.intention.ui.dialog;

import dagger.MembersInjector;

import app.cooldown.SettingsRepository;

/**
 * Fills CustomChooserDialogFragment's settingsRepo field from the held javax.inject.Provider provider.
 */
public final class CustomChooserDialogFragment_MembersInjector implements MembersInjector<CustomChooserDialogFragment> {
  /**
   * Resolved only when injectMembers runs, so each injection takes the provider's current
   * instance.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepoProvider;

  public CustomChooserDialogFragment_MembersInjector(
      javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  public static MembersInjector<CustomChooserDialogFragment> create(
      javax.inject.Provider<SettingsRepository> settingsRepoProvider) {
    return new CustomChooserDialogFragment_MembersInjector(settingsRepoProvider);
  }

  @Override
  public void injectMembers(CustomChooserDialogFragment instance) {
    injectSettingsRepo(instance, settingsRepoProvider.get());
  }

  /**
   * Static so the field can be set from an existing value without an injector; the value is stored
   * as given, with no null check.
   */
  public static void injectSettingsRepo(CustomChooserDialogFragment instance,
      SettingsRepository settingsRepo) {
    instance.settingsRepo = settingsRepo;
  }
}
