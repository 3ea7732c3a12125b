/*
 * Abstract binding type for the home fragment layout. It exposes the dim overlay, the included
 * breathing image binding, the loading panel, the RecyclerView and the breathe label as final
 * fields. It also holds two bindable variables, the list adapter and the view model, whose setters
 * the subclass implements so that each change schedules a rebind. All static inflate and bind
 * overloads resolve to R.layout.fragment_home, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.HomeRestrictedAppAdapter;
import com.quaderia.intention.ui.home.HomeViewModel;

/**
 * Binding for R.layout.fragment_home. The RecyclerView gets the adapter variable and the list of
 * viewModel.uiState through the recyclerview binding adapters.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Taken from slot 5 of the subclass's mapped view array.
   */
  @NonNull
  public final View dimView;

  /**
   * The binding of the included image_breathe_shadow layout, found by the include's id.
   */
  @NonNull
  public final ImageBreatheShadowBinding floater;

  /**
   * Taken from slot 2 of the subclass's mapped view array.
   */
  @NonNull
  public final LinearLayout loading;

  /**
   * Taken from slot 1, the tagged RecyclerView that receives the adapter and the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textBreathe;

  /**
   * Written only through setAdapter; a binding pass hands it to the RecyclerView's adapter binding
   * function, null included.
   */
  @Bindable
  protected HomeRestrictedAppAdapter mAdapter;

  /**
   * Written only through setViewModel; its uiState LiveData supplies the list, and while it is
   * null a null list is bound.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount because it observes one field, the view model's
   * uiState.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dimView, ImageBreatheShadowBinding floater, LinearLayout loading,
      RecyclerView recyclerView, TextView textBreathe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimView = dimView;
    this.floater = floater;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.textBreathe = textBreathe;
  }

  /**
   * Abstract so that the subclass can set the adapter's dirty bit and request a rebind when
   * storing it.
   */
  public abstract void setAdapter(@Nullable HomeRestrictedAppAdapter adapter);

  @Nullable
  public HomeRestrictedAppAdapter getAdapter() {
    // Returns the last adapter passed to setAdapter, or null if none has been set.
    return mAdapter;
  }

  /**
   * Abstract so that the subclass can set the view model's dirty bit, which also makes the next
   * pass re-read uiState.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns the last view model passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path that has a parent ends here; attachToParent decides whether the root is
    // added to parent or parent only supplies layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home layout, since the binding type
    // is found by that layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
