/*
 * Gives BreatheDialogFragment its AppUpdateManagerApi by assigning the fragment's field directly,
 * so that field must be visible from this package.
 */
package com.quaderia.intention.ui.dialog;

import dagger.MembersInjector;

import platform.AppUpdateManagerApi;

/**
 * Sets BreatheDialogFragment's appUpdateManagerApi field from the held javax.inject.Provider provider.
 */
public final class BreatheDialogFragment_MembersInjector implements MembersInjector<BreatheDialogFragment> {
  /**
   * Held, not resolved, so each injectMembers call gets whatever instance the provider hands out
   * at that moment.
   */
  private final javax.inject.Provider<AppUpdateManagerApi> appUpdateManagerApiProvider;

  public BreatheDialogFragment_MembersInjector(
      javax.inject.Provider<AppUpdateManagerApi> appUpdateManagerApiProvider) {
    this.appUpdateManagerApiProvider = appUpdateManagerApiProvider;
  }

  public static MembersInjector<BreatheDialogFragment> create(
      javax.inject.Provider<AppUpdateManagerApi> appUpdateManagerApiProvider) {
    return new BreatheDialogFragment_MembersInjector(appUpdateManagerApiProvider);
  }

  @Override
  public void injectMembers(BreatheDialogFragment instance) {
    injectAppUpdateManagerApi(instance, appUpdateManagerApiProvider.get());
  }

  /**
   * Static so a caller that already holds a value can set the field without building an injector;
   * the value is stored as given, with no null check.
   */
  public static void injectAppUpdateManagerApi(BreatheDialogFragment instance,
      AppUpdateManagerApi appUpdateManagerApi) {
    instance.appUpdateManagerApi = appUpdateManagerApi;
  }
}
