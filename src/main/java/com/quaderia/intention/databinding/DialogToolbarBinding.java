/*
 * Abstract binding type for the dialog toolbar layout, exposing two of its buttons as final
 * fields. All static inflate and bind overloads resolve to R.layout.dialog_toolbar. Those without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public abstract class DialogToolbarBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's mapped view array.
   */
  public final Button toolbarButton1;

  /**
   * Taken from slot 2 of the subclass's mapped view array.
   */
  public final Button toolbarButton3;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  public DialogToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button toolbarButton1, Button toolbarButton3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarButton1 = toolbarButton1;
    this.toolbarButton3 = toolbarButton3;
  }

  public static DialogToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Type inference makes inflateInternal return this type; attachToRoot decides whether the
    // inflated root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogToolbarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<DialogToolbarBinding>inflateInternal(inflater, R.layout.dialog_toolbar, null, false, component);
  }

  public static DialogToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToolbarBinding bind(View view, Object component) {
    // The cast holds only when view is the root of a dialog_toolbar layout, since the binding type
    // is found by that layout id.
    return (DialogToolbarBinding)bind(component, view, R.layout.dialog_toolbar);
  }
}
