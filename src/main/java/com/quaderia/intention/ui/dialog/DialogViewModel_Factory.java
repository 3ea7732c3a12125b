package com.quaderia.intention.ui.dialog;

import app.consent.ConsentMonitor;

import app.repo.useraction.UserActionRepo;

import app.interaction.CustomTimeList;

import app.cooldown.SettingsRepository;

import app.cooldown.CooldownTimeProvider;

/**
 * Every get() builds a new DialogViewModel from five providers, which are held for the factory's
 * whole lifetime.
 */
public final class DialogViewModel_Factory implements s7.a_2 {
  private final s7.a_2<UserActionRepo> userActionRepoProvider;

  /**
   * Despite its name, this provider yields a ConsentMonitor, which goes in as the second
   * constructor argument.
   */
  private final s7.a_2<ConsentMonitor> userActionMonitorProvider;

  private final s7.a_2<CustomTimeList> customTimeListProvider;

  private final s7.a_2<SettingsRepository> settingsRepoProvider;

  private final s7.a_2<CooldownTimeProvider> cooldownTimeProvider;

  public DialogViewModel_Factory(s7.a_2<UserActionRepo> userActionRepoProvider,
      s7.a_2<ConsentMonitor> userActionMonitorProvider,
      s7.a_2<CustomTimeList> customTimeListProvider,
      s7.a_2<SettingsRepository> settingsRepoProvider,
      s7.a_2<CooldownTimeProvider> cooldownTimeProvider) {
    this.userActionRepoProvider = userActionRepoProvider;
    this.userActionMonitorProvider = userActionMonitorProvider;
    this.customTimeListProvider = customTimeListProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.cooldownTimeProvider = cooldownTimeProvider;
  }

  @Override
  public DialogViewModel get() {
    // Each call pulls fresh values from all five providers, so any sharing of instances is decided
    // by the providers, not here.
    return newInstance(userActionRepoProvider.get(), userActionMonitorProvider.get(), customTimeListProvider.get(), settingsRepoProvider.get(), cooldownTimeProvider.get());
  }

  public static DialogViewModel_Factory create(
      s7.a_2<UserActionRepo> userActionRepoProvider,
      s7.a_2<ConsentMonitor> userActionMonitorProvider,
      s7.a_2<CustomTimeList> customTimeListProvider,
      s7.a_2<SettingsRepository> settingsRepoProvider,
      s7.a_2<CooldownTimeProvider> cooldownTimeProvider) {
    return new DialogViewModel_Factory(userActionRepoProvider, userActionMonitorProvider, customTimeListProvider, settingsRepoProvider, cooldownTimeProvider);
  }

  /**
   * Builds the view model straight from values already in hand, with no providers involved.
   */
  public static DialogViewModel newInstance(UserActionRepo userActionRepo,
      ConsentMonitor userActionMonitor, CustomTimeList customTimeList,
      SettingsRepository settingsRepo, CooldownTimeProvider cooldownTime) {
    return new DialogViewModel(userActionRepo, userActionMonitor, customTimeList, settingsRepo, cooldownTime);
  }
}
