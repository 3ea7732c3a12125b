/*
 * Creates PermissionsViewModel instances from the same four platform services that the fragment
 * receives. get() takes one value from each held provider and passes them through newInstance,
 * while create wraps given providers in a new factory.
 */
package com.quaderia.intention.ui.permissions;

import platform.BatteryOptimizationApi;
import platform.OverlayApi;
import platform.PermissionsManager;
import platform.UsageApi;

import javax.inject.Provider;

public final class PermissionsViewModel_Factory implements Provider {
  private final Provider<UsageApi> usageApiProvider;

  private final Provider<OverlayApi> overlayApiProvider;

  private final Provider<BatteryOptimizationApi> batteryOptimizationApiProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public PermissionsViewModel_Factory(Provider<UsageApi> usageApiProvider,
      Provider<OverlayApi> overlayApiProvider, Provider<BatteryOptimizationApi> batteryOptimizationApiProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.usageApiProvider = usageApiProvider;
    this.overlayApiProvider = overlayApiProvider;
    this.batteryOptimizationApiProvider = batteryOptimizationApiProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // The providers are queried on every call. Their order here is usage, overlay, battery
    // optimization and then permissions manager, which matches the view model constructor and
    // differs from the fragment injector's order.
    return newInstance(usageApiProvider.get(), overlayApiProvider.get(), batteryOptimizationApiProvider.get(), permissionsManagerProvider.get());
  }

  public static PermissionsViewModel_Factory create(Provider<UsageApi> usageApiProvider,
      Provider<OverlayApi> overlayApiProvider, Provider<BatteryOptimizationApi> batteryOptimizationApiProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new PermissionsViewModel_Factory(usageApiProvider, overlayApiProvider, batteryOptimizationApiProvider, permissionsManagerProvider);
  }

  public static PermissionsViewModel newInstance(UsageApi usageApi, OverlayApi overlayApi,
      BatteryOptimizationApi batteryOptimizationApi, PermissionsManager permissionsManager) {
    // Plain pass to the constructor with no null checks, for callers that already hold the four
    // services.
    return new PermissionsViewModel(usageApi, overlayApi, batteryOptimizationApi, permissionsManager);
  }
}
