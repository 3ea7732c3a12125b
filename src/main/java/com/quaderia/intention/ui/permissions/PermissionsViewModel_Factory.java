package com.quaderia.intention.ui.permissions;

import api.BatteryOptimizationApi;
import api.OverlayApi;
import api.PermissionsManager;
import api.UsageApi;

import s7.a_2;

/**
 * Builds a new PermissionsViewModel on every get() call. The providers are stored in a different
 * order than in PermissionsFragment_MembersInjector. Only the constructor order below matters.
 */
public final class PermissionsViewModel_Factory implements a_2 {
  private final a_2<UsageApi> usageApiProvider;

  private final a_2<OverlayApi> overlayApiProvider;

  private final a_2<BatteryOptimizationApi> batteryOptimizationApiProvider;

  private final a_2<PermissionsManager> permissionsManagerProvider;

  public PermissionsViewModel_Factory(a_2<UsageApi> usageApiProvider,
      a_2<OverlayApi> overlayApiProvider, a_2<BatteryOptimizationApi> batteryOptimizationApiProvider,
      a_2<PermissionsManager> permissionsManagerProvider) {
    this.usageApiProvider = usageApiProvider;
    this.overlayApiProvider = overlayApiProvider;
    this.batteryOptimizationApiProvider = batteryOptimizationApiProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // Argument order must match the PermissionsViewModel constructor: usage, overlay, battery
    // optimization, then permissions manager.
    return newInstance(usageApiProvider.get(), overlayApiProvider.get(), batteryOptimizationApiProvider.get(), permissionsManagerProvider.get());
  }

  public static PermissionsViewModel_Factory create(a_2<UsageApi> usageApiProvider,
      a_2<OverlayApi> overlayApiProvider, a_2<BatteryOptimizationApi> batteryOptimizationApiProvider,
      a_2<PermissionsManager> permissionsManagerProvider) {
    return new PermissionsViewModel_Factory(usageApiProvider, overlayApiProvider, batteryOptimizationApiProvider, permissionsManagerProvider);
  }

  public static PermissionsViewModel newInstance(UsageApi usageApi, OverlayApi overlayApi,
      BatteryOptimizationApi batteryOptimizationApi, PermissionsManager permissionsManager) {
    return new PermissionsViewModel(usageApi, overlayApi, batteryOptimizationApi, permissionsManager);
  }
}
