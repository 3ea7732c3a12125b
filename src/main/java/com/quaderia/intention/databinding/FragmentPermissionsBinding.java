/*
 * Holds the permissions layout's four buttons, five LinearLayout sections and a uiState LiveData
 * variable. The static factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_permissions. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. setUiState is
 * abstract, so storing the LiveData and acting on it happen in the concrete binding for this
 * layout.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.permissions.PermissionsFragment;

/**
 * Binding for R.layout.fragment_permissions. The four buttons are bound to uiState; the five
 * sections are exposed by id.
 */
public abstract class FragmentPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBatteryOptimization;

  @NonNull
  public final Button buttonEnableNotifications;

  @NonNull
  public final Button buttonOverlay;

  @NonNull
  public final Button buttonUsageAccess;

  @NonNull
  public final LinearLayout layoutDisableBattery;

  @NonNull
  public final LinearLayout layoutPermissions;

  @NonNull
  public final LinearLayout layoutPhoneUsage;

  @NonNull
  public final LinearLayout layoutStartActivities;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Data binding observes a LiveData variable only after a lifecycle owner is set on the binding.
   * Without one, changes to uiState don't reach the buttons.
   */
  @Bindable
  protected LiveData<PermissionsFragment.UiState> mUiState;

  /**
   * The concrete binding maps the layout's views and passes them in parameter order. The final
   * fields are assigned once here and never reassigned.
   */
  public FragmentPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBatteryOptimization, Button buttonEnableNotifications, Button buttonOverlay,
      Button buttonUsageAccess, LinearLayout layoutDisableBattery, LinearLayout layoutPermissions,
      LinearLayout layoutPhoneUsage, LinearLayout layoutStartActivities, LinearLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBatteryOptimization = buttonBatteryOptimization;
    this.buttonEnableNotifications = buttonEnableNotifications;
    this.buttonOverlay = buttonOverlay;
    this.buttonUsageAccess = buttonUsageAccess;
    this.layoutDisableBattery = layoutDisableBattery;
    this.layoutPermissions = layoutPermissions;
    this.layoutPhoneUsage = layoutPhoneUsage;
    this.layoutStartActivities = layoutStartActivities;
    this.layoutTitle = layoutTitle;
  }

  /**
   * The concrete binding decides whether setting uiState requests a rebind.
   */
  public abstract void setUiState(@Nullable LiveData<PermissionsFragment.UiState> uiState);

  @Nullable
  public LiveData<PermissionsFragment.UiState> getUiState() {
    // Returns null until setUiState has stored a value.
    return mUiState;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent supplies layout params only and the root is not added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data binding library picks the binding registered for R.layout.fragment_permissions.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, null, false, component);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_permissions layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout's id.
    return (FragmentPermissionsBinding)bind(component, view, R.layout.fragment_permissions);
  }
}
