/*
 * Abstract binding type for the onboarding dialog layout, exposing its single button. All static
 * inflate and bind overloads resolve to R.layout.dialog_onboarding. Those without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public abstract class DialogOnboardingBinding extends ViewDataBinding {
  public final Button button;

  /**
   * The subclass passes the button taken from slot 1 of its mapped view array.
   */
  public DialogOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static DialogOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Type inference makes inflateInternal return this type; when attachToRoot is true the
    // inflated root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onboarding, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<DialogOnboardingBinding>inflateInternal(inflater, R.layout.dialog_onboarding, null, false, component);
  }

  public static DialogOnboardingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnboardingBinding bind(View view, Object component) {
    // The cast holds only when view is the root of a dialog_onboarding layout, since the binding
    // type is found by that layout id.
    return (DialogOnboardingBinding)bind(component, view, R.layout.dialog_onboarding);
  }
}
