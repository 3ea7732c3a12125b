/*
 * Fills four fields of a PermissionsFragment from providers. injectMembers takes one value from
 * each provider and writes it through the matching static setter, in this order: permissions
 * manager, usage, overlay, battery optimization. The static setters assign the fragment's
 * package-visible fields directly, so they can also be called on their own with ready values.
 * create builds an injector around given providers.
 */
package com.quaderia.intention.ui.permissions;

import platform.BatteryOptimizationApi;
import platform.OverlayApi;
import platform.PermissionsManager;
import platform.UsageApi;

import javax.inject.Provider;

public final class PermissionsFragment_MembersInjector implements dagger.MembersInjector<PermissionsFragment> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<UsageApi> usageApiProvider;

  private final Provider<OverlayApi> overlayApiProvider;

  private final Provider<BatteryOptimizationApi> batteryOptimizationApiProvider;

  public PermissionsFragment_MembersInjector(Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UsageApi> usageApiProvider, Provider<OverlayApi> overlayApiProvider,
      Provider<BatteryOptimizationApi> batteryOptimizationApiProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.usageApiProvider = usageApiProvider;
    this.overlayApiProvider = overlayApiProvider;
    this.batteryOptimizationApiProvider = batteryOptimizationApiProvider;
  }

  public static dagger.MembersInjector<PermissionsFragment> create(
      Provider<PermissionsManager> permissionsManagerProvider, Provider<UsageApi> usageApiProvider,
      Provider<OverlayApi> overlayApiProvider, Provider<BatteryOptimizationApi> batteryOptimizationApiProvider) {
    return new PermissionsFragment_MembersInjector(permissionsManagerProvider, usageApiProvider, overlayApiProvider, batteryOptimizationApiProvider);
  }

  public static void injectPermissionsManager(PermissionsFragment instance,
      PermissionsManager permissionsManager) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.permissionsManager = permissionsManager;
  }

  public static void injectUsageApi(PermissionsFragment instance, UsageApi usageApi) {
    instance.usageApi = usageApi;
  }

  public static void injectOverlayApi(PermissionsFragment instance, OverlayApi overlayApi) {
    instance.overlayApi = overlayApi;
  }

  public static void injectBatteryOptimizationApi(PermissionsFragment instance,
      BatteryOptimizationApi batteryOptimizationApi) {
    instance.batteryOptimizationApi = batteryOptimizationApi;
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    // Every provider is queried on each injectMembers call, so injecting the same fragment twice
    // replaces all four fields with whatever the providers return then.
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectUsageApi(instance, usageApiProvider.get());
    injectOverlayApi(instance, overlayApiProvider.get());
    injectBatteryOptimizationApi(instance, batteryOptimizationApiProvider.get());
  }
}
