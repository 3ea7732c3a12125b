/*
 * Abstract binding type for the text input dialog layout, exposing an exit button, the text field
 * and the allow label. All static inflate and bind overloads resolve to
 * R.layout.fragment_dialog_text_input. Those without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public abstract class FragmentDialogTextInputBinding extends ViewDataBinding {
  /**
   * Taken from slot 3 of the subclass's mapped view array.
   */
  public final Button exit;

  /**
   * Taken from slot 2 of the subclass's mapped view array.
   */
  public final EditText textinput;

  /**
   * Taken from slot 1 of the subclass's mapped view array.
   */
  public final TextView tvAllow;

  /**
   * The subclass passes 0 for _localFieldCount, since no field of this layout is observed.
   */
  public FragmentDialogTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button exit, EditText textinput, TextView tvAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
    this.textinput = textinput;
    this.tvAllow = tvAllow;
  }

  public static FragmentDialogTextInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogTextInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogTextInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Type inference makes inflateInternal return this type; attachToRoot decides whether the
    // inflated root is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_text_input, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDialogTextInputBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentDialogTextInputBinding>inflateInternal(inflater, R.layout.fragment_dialog_text_input, null, false, component);
  }

  public static FragmentDialogTextInputBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogTextInputBinding bind(View view, Object component) {
    // The cast holds only when view is the root of a fragment_dialog_text_input layout, since the
    // binding type is found by that layout id.
    return (FragmentDialogTextInputBinding)bind(component, view, R.layout.fragment_dialog_text_input);
  }
}
