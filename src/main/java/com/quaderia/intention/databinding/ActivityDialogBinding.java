/*
 * Data binding class for the activity_dialog layout, exposing its FragmentContainerView as
 * navHostFragment. Each inflate and bind overload that takes no component passes DataBindingUtil's
 * default component to its deprecated counterpart. Those counterparts do the work through
 * ViewDataBinding's static helpers, using the layout id R.layout.activity_dialog.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaderia.intention.R;

public abstract class ActivityDialogBinding extends ViewDataBinding {
  public final FragmentContainerView navHostFragment;

  public ActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public static ActivityDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned binding's
    // root view itself.
    return ViewDataBinding.<ActivityDialogBinding>inflateInternal(inflater, R.layout.activity_dialog, null, false, component);
  }

  public static ActivityDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogBinding bind(View view, Object component) {
    // The binding for an existing view is looked up through the data binding mapper by the
    // activity_dialog layout id.
    return (ActivityDialogBinding)bind(component, view, R.layout.activity_dialog);
  }
}
