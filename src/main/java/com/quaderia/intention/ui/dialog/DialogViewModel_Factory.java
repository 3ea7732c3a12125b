/*
 * Builds DialogViewModel instances from five dependencies, each pulled from its own Provider when
 * get() runs. The factory stores providers rather than values, so every get() resolves all five
 * again and constructs a new view model. newInstance lets code that already holds the five values
 * skip the providers, and create is a static alias for the constructor.
 */
package com.quaderia.intention.ui.dialog;

import app.consent.ConsentMonitor;

import app.repo.useraction.UserActionRepo;

import customtime.CustomTimeListProvider;

import app.cooldown.SettingsRepository;

import app.cooldown.CooldownTimeProvider;

public final class DialogViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<UserActionRepo> userActionRepoProvider;

  private final javax.inject.Provider<ConsentMonitor> consentMonitorProvider;

  private final javax.inject.Provider<CustomTimeListProvider> customTimeListProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepoProvider;

  private final javax.inject.Provider<CooldownTimeProvider> cooldownTimeProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public DialogViewModel_Factory(javax.inject.Provider<UserActionRepo> userActionRepoProvider,
      javax.inject.Provider<ConsentMonitor> consentMonitorProvider,
      javax.inject.Provider<CustomTimeListProvider> customTimeListProvider,
      javax.inject.Provider<SettingsRepository> settingsRepoProvider,
      javax.inject.Provider<CooldownTimeProvider> cooldownTimeProvider) {
    this.userActionRepoProvider = userActionRepoProvider;
    this.consentMonitorProvider = consentMonitorProvider;
    this.customTimeListProvider = customTimeListProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.cooldownTimeProvider = cooldownTimeProvider;
  }

  @Override
  public DialogViewModel get() {
    // Resolves the providers left to right, user actions first and cooldown time last, then passes
    // the values in that order to newInstance; a provider that throws stops construction before
    // the view model exists.
    return newInstance(userActionRepoProvider.get(), consentMonitorProvider.get(), customTimeListProvider.get(), settingsRepoProvider.get(), cooldownTimeProvider.get());
  }

  public static DialogViewModel_Factory create(
      javax.inject.Provider<UserActionRepo> userActionRepoProvider,
      javax.inject.Provider<ConsentMonitor> consentMonitorProvider,
      javax.inject.Provider<CustomTimeListProvider> customTimeListProvider,
      javax.inject.Provider<SettingsRepository> settingsRepoProvider,
      javax.inject.Provider<CooldownTimeProvider> cooldownTimeProvider) {
    return new DialogViewModel_Factory(userActionRepoProvider, consentMonitorProvider, customTimeListProvider, settingsRepoProvider, cooldownTimeProvider);
  }

  /**
   * Adds no caching or checks; the arguments go to DialogViewModel's constructor in the order they
   * arrive, and a new object is returned on every call.
   */
  public static DialogViewModel newInstance(UserActionRepo userActionRepo,
      ConsentMonitor consentMonitor, CustomTimeListProvider customTimeList,
      SettingsRepository settingsRepo, CooldownTimeProvider cooldownTime) {
    return new DialogViewModel(userActionRepo, consentMonitor, customTimeList, settingsRepo, cooldownTime);
  }
}
