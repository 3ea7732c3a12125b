/*
 * Abstract binding type for the restriction chooser bottom sheet. It exposes the modifiable and
 * unmodifiable panels, the radio group and the unmodifiable text as final view fields. It also
 * holds one bindable variable, the app item, whose setter the subclass implements so that storing
 * a new item also schedules a rebind. All static inflate and bind overloads resolve to
 * R.layout.bottom_sheet_restriction_chooser and use DataBindingUtil's default component unless one
 * is passed.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.RestrictedListItem;

/**
 * Binding for R.layout.bottom_sheet_restriction_chooser. The sheet's title is bound to the app's
 * name; the level radios and the unmodifiable panel are exposed by id.
 */
public abstract class BottomSheetRestrictionChooserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutModifiable;

  @NonNull
  public final LinearLayout layoutUnmodifiable;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView unmodifiableText;

  /**
   * Written only through setAppItem and read by the subclass on each binding pass; while it is
   * null, a null name is bound to the title.
   */
  @Bindable
  protected RestrictedListItem.AppItem mAppItem;

  /**
   * The subclass passes these four views from its mapped array; the argument order here differs
   * from their slot order there.
   */
  public BottomSheetRestrictionChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutModifiable, LinearLayout layoutUnmodifiable,
      RadioGroup radioGroup, TextView unmodifiableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutModifiable = layoutModifiable;
    this.layoutUnmodifiable = layoutUnmodifiable;
    this.radioGroup = radioGroup;
    this.unmodifiableText = unmodifiableText;
  }

  /**
   * Abstract so that the subclass can set its dirty bit, notify listeners and request a rebind in
   * the same call that stores the item.
   */
  public abstract void setAppItem(@Nullable RestrictedListItem.AppItem appItem);

  @Nullable
  public RestrictedListItem.AppItem getAppItem() {
    // Returns the last item passed to setAppItem, or null if none has been set.
    return mAppItem;
  }

  @NonNull
  public static BottomSheetRestrictionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetRestrictionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRestrictionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path that has a parent ends here; attachToParent decides whether the root is
    // added to parent or parent only supplies layout params.
    return ViewDataBinding.<BottomSheetRestrictionChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_restriction_chooser, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetRestrictionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<BottomSheetRestrictionChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_restriction_chooser, null, false, component);
  }

  @NonNull
  public static BottomSheetRestrictionChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRestrictionChooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_sheet_restriction_chooser layout,
    // since the binding type is found by that layout id.
    return (BottomSheetRestrictionChooserBinding)bind(component, view, R.layout.bottom_sheet_restriction_chooser);
  }
}
