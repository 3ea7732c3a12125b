package com.quaderia.intention.ui.permissions;

import api.BatteryOptimizationApi;
import api.OverlayApi;
import api.PermissionsManager;
import api.UsageApi;

import s7.a_2;

/**
 * Writes PermissionsFragment's four fields directly, so those fields must not be private. Each
 * call overwrites whatever values were there before.
 */
public final class PermissionsFragment_MembersInjector implements h7.a_2<PermissionsFragment> {
  private final a_2<PermissionsManager> permissionsManagerProvider;

  private final a_2<UsageApi> usageApiProvider;

  private final a_2<OverlayApi> overlayApiProvider;

  private final a_2<BatteryOptimizationApi> batteryOptimizationApiProvider;

  public PermissionsFragment_MembersInjector(a_2<PermissionsManager> permissionsManagerProvider,
      a_2<UsageApi> usageApiProvider, a_2<OverlayApi> overlayApiProvider,
      a_2<BatteryOptimizationApi> batteryOptimizationApiProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.usageApiProvider = usageApiProvider;
    this.overlayApiProvider = overlayApiProvider;
    this.batteryOptimizationApiProvider = batteryOptimizationApiProvider;
  }

  public static h7.a_2<PermissionsFragment> create(
      a_2<PermissionsManager> permissionsManagerProvider, a_2<UsageApi> usageApiProvider,
      a_2<OverlayApi> overlayApiProvider, a_2<BatteryOptimizationApi> batteryOptimizationApiProvider) {
    return new PermissionsFragment_MembersInjector(permissionsManagerProvider, usageApiProvider, overlayApiProvider, batteryOptimizationApiProvider);
  }

  public static void injectPermissionsManager(PermissionsFragment instance,
      PermissionsManager permissionsManager) {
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

  /**
   * Queries each provider once per call, in the order listed. The static setters let a caller
   * assign one field without going through providers.
   */
  @Override
  public void injectMembers(PermissionsFragment instance) {
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectUsageApi(instance, usageApiProvider.get());
    injectOverlayApi(instance, overlayApiProvider.get());
    injectBatteryOptimizationApi(instance, batteryOptimizationApiProvider.get());
  }
}
