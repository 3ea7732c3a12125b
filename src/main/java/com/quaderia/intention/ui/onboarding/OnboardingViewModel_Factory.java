/*
 * Creates OnboardingViewModel instances. get() takes a SettingsRepository from the held provider
 * on every call and passes it through newInstance, while create builds a factory around a given
 * provider.
 */
package com.quaderia.intention.ui.onboarding;

import app.cooldown.SettingsRepository;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Provider {
  private final Provider<SettingsRepository> settingsRepoProvider;

  public OnboardingViewModel_Factory(Provider<SettingsRepository> settingsRepoProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
  }

  @Override
  public OnboardingViewModel get() {
    return newInstance(settingsRepoProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepoProvider) {
    return new OnboardingViewModel_Factory(settingsRepoProvider);
  }

  public static OnboardingViewModel newInstance(SettingsRepository settingsRepo) {
    return new OnboardingViewModel(settingsRepo);
  }
}
