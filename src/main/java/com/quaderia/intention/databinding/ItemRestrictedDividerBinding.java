/*
 * Declares the binding for a restricted-list divider row: seven view references and one bindable
 * divider item, whose setter a concrete subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding with the item_restricted_divider layout, and the short ones use the default
 * binding component.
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
import com.quaderia.intention.ui.home.RestrictedListItem;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemRestrictedDividerBinding extends ViewDataBinding {

  public final MaterialCardView appIcon;

  public final View backgroundBottom;

  public final View backgroundTop;

  public final ImageView info;

  public final View infoCircle;

  public final ConstraintLayout layout;

  public final TextView title;

  /**
   * Holds the last value given to setDivider; getDivider returns it unchanged, possibly null.
   */
  @Bindable
  protected RestrictedListItem.DividerItem mDivider;

  /**
   * The view arguments arrive in the order of the fields above, already resolved from the inflated
   * layout by the subclass.
   */
  public ItemRestrictedDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView appIcon, View backgroundBottom, View backgroundTop, ImageView info,
      View infoCircle, ConstraintLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.info = info;
    this.infoCircle = infoCircle;
    this.layout = layout;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding, which also schedules the title update.
   */
  public abstract void setDivider(@Nullable RestrictedListItem.DividerItem divider);

  @Nullable
  public RestrictedListItem.DividerItem getDivider() {
    return mDivider;
  }

  @NonNull
  public static ItemRestrictedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRestrictedDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root to it.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedDividerBinding>inflateInternal(inflater, R.layout.item_restricted_divider, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root has no parent layout parameters until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedDividerBinding>inflateInternal(inflater, R.layout.item_restricted_divider, null, false, component);
  }

  public static ItemRestrictedDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_restricted_divider view and casts the result to this type.
   */
  @Deprecated
  public static ItemRestrictedDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRestrictedDividerBinding)bind(component, view, R.layout.item_restricted_divider);
  }
}
