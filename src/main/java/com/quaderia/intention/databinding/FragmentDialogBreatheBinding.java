/*
 * Holds typed references to the views of the breathe dialog layout: a button, a container, three
 * text views, and nested bindings for the floating image and the toolbar. Static factories either
 * inflate that layout or attach to a view that is already inflated. The short inflate and bind
 * overloads fetch the default binding component and delegate to the overloads that take a
 * component. Those call the ViewDataBinding helpers with the fragment_dialog_breathe layout id.
 * The concrete subclass fills the final fields through the constructor.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public abstract class FragmentDialogBreatheBinding extends ViewDataBinding {
  public final Button buttonUpdateApp;

  public final LinearLayout container;

  public final ImageBreatheShadowBinding floater;

  public final TextView textBreathe;

  public final TextView textLongPress;

  public final TextView textLongPressSeconds;

  public final DialogToolbarBinding toolbar;

  /**
   * Each view argument is stored as given in a public final field, so callers reach views directly
   * without any lookup. _localFieldCount tells the base class how many observed local slots the
   * subclass uses.
   */
  public FragmentDialogBreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonUpdateApp, LinearLayout container, ImageBreatheShadowBinding floater,
      TextView textBreathe, TextView textLongPress, TextView textLongPressSeconds,
      DialogToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdateApp = buttonUpdateApp;
    this.container = container;
    this.floater = floater;
    this.textBreathe = textBreathe;
    this.textLongPress = textLongPress;
    this.textLongPressSeconds = textLongPressSeconds;
    this.toolbar = toolbar;
  }

  public static FragmentDialogBreatheBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the four-argument overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogBreatheBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBreatheBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_breathe, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDialogBreatheBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<FragmentDialogBreatheBinding>inflateInternal(inflater, R.layout.fragment_dialog_breathe, null, false, component);
  }

  public static FragmentDialogBreatheBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBreatheBinding bind(View view, Object component) {
    // The cast depends on the view having come from fragment_dialog_breathe, the layout id the
    // base bind is given.
    return (FragmentDialogBreatheBinding)bind(component, view, R.layout.fragment_dialog_breathe);
  }
}
