/*
 * Declares the binding for one custom time item: a button, a MultiCircleView, the root
 * RelativeLayout, and two bindable variables, the CustomTimeItem that is shown and the
 * CustomTimeItemClickListener that receives clicks. Subclasses store both variables through the
 * abstract setters, and the getters return what was stored. Every static inflate and bind overload
 * targets item_custom_time, and those without a component argument pass DataBindingUtil's default
 * component.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.dialog.CustomTimeItem;
import com.quaderia.intention.ui.dialog.CustomTimeItemClickListener;
import com.quaderia.intention.ui.views.MultiCircleView;

public abstract class ItemCustomTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final MultiCircleView circleView;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Null until setItem runs; the concrete binding reads it both when setting the button text and
   * when a click happens.
   */
  @Bindable
  protected CustomTimeItem mItem;

  /**
   * Changing it alone rewrites no view, because the click handler reads it only at the moment of a
   * click.
   */
  @Bindable
  protected CustomTimeItemClickListener mListener;

  public ItemCustomTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, MultiCircleView circleView, RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.circleView = circleView;
    this.layout = layout;
  }

  public abstract void setItem(@Nullable CustomTimeItem item);

  @Nullable
  public CustomTimeItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable CustomTimeItemClickListener listener);

  @Nullable
  public CustomTimeItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout parameters
    // without adding it, as in LayoutInflater.inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomTimeBinding>inflateInternal(inflater, R.layout.item_custom_time, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomTimeBinding>inflateInternal(inflater, R.layout.item_custom_time, null, false, component);
  }

  @NonNull
  public static ItemCustomTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding found for the view belongs to item_custom_time.
    return (ItemCustomTimeBinding)bind(component, view, R.layout.item_custom_time);
  }
}
