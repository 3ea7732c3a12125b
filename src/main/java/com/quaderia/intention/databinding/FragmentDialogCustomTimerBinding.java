/*
 * Typed view holder for the custom timer dialog layout. It holds two buttons, title and subtitle
 * texts, a RecyclerView and a nested toolbar binding. It also declares three bindable variables: a
 * CustomTimeAdapter, a uiState LiveData and a DialogViewModel. Static inflate and bind overloads
 * pick the default component and delegate to ViewDataBinding helpers with the
 * fragment_dialog_custom_timer layout id. The setters are abstract here. The subclass stores each
 * value, marks it dirty and schedules a rebind, and the getters return the stored fields.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment;
import com.quaderia.intention.ui.dialog.CustomTimeAdapter;
import com.quaderia.intention.ui.dialog.DialogViewModel;

public abstract class FragmentDialogCustomTimerBinding extends ViewDataBinding {
  public final Button btnLeft;

  public final Button btnRight;

  public final TextView dialogTitle;

  public final RecyclerView recyclerView;

  public final DialogToolbarBinding toolbar;

  public final TextView tvSubtitle;

  /**
   * Installed on recyclerView during the binding pass that follows setAdapter.
   */
  @Bindable
  protected CustomTimeAdapter mAdapter;

  /**
   * Supplies the title, the subtitle and both button labels.
   */
  @Bindable
  protected LiveData<CustomChooserDialogFragment.UiState> mUiState;

  /**
   * Its dialogState LiveData provides the custom time items shown in recyclerView.
   */
  @Bindable
  protected DialogViewModel mViewModel;

  public FragmentDialogCustomTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLeft, Button btnRight, TextView dialogTitle,
      RecyclerView recyclerView, DialogToolbarBinding toolbar, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
  }

  public static FragmentDialogCustomTimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogCustomTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCustomTimerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_custom_timer, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDialogCustomTimerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<FragmentDialogCustomTimerBinding>inflateInternal(inflater, R.layout.fragment_dialog_custom_timer, null, false, component);
  }

  public static FragmentDialogCustomTimerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCustomTimerBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from fragment_dialog_custom_timer.
    return (FragmentDialogCustomTimerBinding)bind(component, view, R.layout.fragment_dialog_custom_timer);
  }

  /**
   * The implementation only stores the adapter and schedules a rebind; the adapter is not observed
   * for changes.
   */
  public abstract void setAdapter(CustomTimeAdapter adapter);

  public CustomTimeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setUiState(LiveData<CustomChooserDialogFragment.UiState> uiState);

  public LiveData<CustomChooserDialogFragment.UiState> getUiState() {
    return mUiState;
  }

  /**
   * The implementation stores the model, and the binding pass observes its dialogState rather than
   * the model itself.
   */
  public abstract void setViewModel(DialogViewModel viewModel);

  public DialogViewModel getViewModel() {
    return mViewModel;
  }
}
