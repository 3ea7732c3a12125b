/*
 * Declares the binding for the settings layout. It holds final references to six buttons, a
 * LinearLayout, the root ConstraintLayout and a bottom TextView, plus a bindable SettingsViewModel
 * that subclasses store through setViewModel. Every static inflate and bind method here resolves
 * to the fragment_settings layout, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCredits;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final Button buttonFunMode;

  @NonNull
  public final Button buttonIntentionSettings;

  @NonNull
  public final Button buttonPrivacyPolicy;

  @NonNull
  public final Button buttonReportBug;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textBottom;

  /**
   * Protected so the concrete subclass can write it in setViewModel; getViewModel only reads it
   * back and returns null until a model is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Each view reference is assigned once here and is final, so callers may hold on to it for the
   * binding's whole life.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCredits, Button buttonFeedback, Button buttonFunMode,
      Button buttonIntentionSettings, Button buttonPrivacyPolicy, Button buttonReportBug,
      LinearLayout linearLayout, ConstraintLayout mainLayout, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCredits = buttonCredits;
    this.buttonFeedback = buttonFeedback;
    this.buttonFunMode = buttonFunMode;
    this.buttonIntentionSettings = buttonIntentionSettings;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonReportBug = buttonReportBug;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.textBottom = textBottom;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so LayoutInflater applies no layout
    // parameters from a parent to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false the parent only supplies
    // layout parameters, as in LayoutInflater.inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The view must come from fragment_settings, since the static bind call is made with that
    // layout id and its result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
