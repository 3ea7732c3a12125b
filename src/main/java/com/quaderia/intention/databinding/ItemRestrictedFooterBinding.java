/*
 * Declares the binding for the restricted-list footer row, which exposes no view fields and one
 * bindable divider item whose setter a concrete subclass supplies. All inflate and bind overloads
 * reach ViewDataBinding with the item_restricted_footer layout, and the short ones pass the
 * default binding component.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.RestrictedListItem;

public abstract class ItemRestrictedFooterBinding extends ViewDataBinding {

  /**
   * Holds the last value given to setDivider; getDivider returns it, possibly null.
   */
  @Bindable
  protected RestrictedListItem.DividerItem mDivider;

  public ItemRestrictedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDivider(@Nullable RestrictedListItem.DividerItem divider);

  @Nullable
  public RestrictedListItem.DividerItem getDivider() {
    return mDivider;
  }

  @NonNull
  public static ItemRestrictedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRestrictedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedFooterBinding>inflateInternal(inflater, R.layout.item_restricted_footer, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root starts without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemRestrictedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestrictedFooterBinding>inflateInternal(inflater, R.layout.item_restricted_footer, null, false, component);
  }

  public static ItemRestrictedFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated item_restricted_footer view and casts the result to this type.
   */
  @Deprecated
  public static ItemRestrictedFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRestrictedFooterBinding)bind(component, view, R.layout.item_restricted_footer);
  }
}
