package com.quaderia.intention.ui.onboarding;

import app.cooldown.SettingsRepository;

import s7.a_2;

/**
 * Creates a fresh OnboardingViewModel on every get() call. The repository is taken from its
 * provider each time.
 */
public final class OnboardingViewModel_Factory implements a_2 {
  private final a_2<SettingsRepository> settingsRepoProvider;

  public OnboardingViewModel_Factory(a_2<SettingsRepository> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      a_2<SettingsRepository> settingsRepoProvider) {
    return new OnboardingViewModel_Factory(settingsRepoProvider);
  }

  public static OnboardingViewModel newInstance(SettingsRepository settingsRepo) {
    return new OnboardingViewModel(settingsRepo);
  }
}
