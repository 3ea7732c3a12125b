/*
 * Declares the row binding for a restricted-app list item: five view references plus two bindable
 * variables, a click listener and an app item, whose setters a concrete subclass supplies. Every
 * static inflate and bind overload ends in ViewDataBinding with the item_restricted_app layout,
 * and the shorter ones fill in the default binding component. Callers set the app and the
 * listener, and the concrete class then writes the texts and wires the click.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.ListItemClickListener;
import com.quaderia.intention.ui.home.RestrictedListItem;

/**
 * Generated class for an item with title, subtitle and an icon.
 */
public abstract class ItemRestrictedAppBinding extends ViewDataBinding {

  public final ImageView appIcon;

  public final ImageView image;

  public final ConstraintLayout layout;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Holds the last value given to setListener; getListener returns it unchanged, possibly null.
   */
  @Bindable
  protected ListItemClickListener mListener;

  @Bindable
  protected RestrictedListItem.AppItem mApp;

  public ItemRestrictedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, ImageView image, ConstraintLayout layout, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.image = image;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind.
   */
  public abstract void setListener(@Nullable ListItemClickListener listener);

  @Nullable
  public ListItemClickListener getListener() {
    return mListener;
  }

  public abstract void setApp(@Nullable RestrictedListItem.AppItem app);

  @Nullable
  public RestrictedListItem.AppItem getApp() {
    return mApp;
  }

  @NonNull
  public static ItemRestrictedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRestrictedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_restricted_app under the given parent; with attachToRoot false the parent only
   * supplies layout parameters, and the caller must add the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedAppBinding>inflateInternal(inflater, R.layout.item_restricted_app, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a parent until it is
   * added to one.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedAppBinding>inflateInternal(inflater, R.layout.item_restricted_app, null, false, component);
  }

  public static ItemRestrictedAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_restricted_app view and casts the result to this type.
   */
  @Deprecated
  public static ItemRestrictedAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRestrictedAppBinding)bind(component, view, R.layout.item_restricted_app);
  }
}
