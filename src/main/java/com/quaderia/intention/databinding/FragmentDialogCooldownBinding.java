/*
 * Typed view holder for the cooldown dialog layout. It holds two text views, a nested toolbar
 * binding and one bindable uiState variable of type LiveData<CooldownDialogFragment.UiState>.
 * Static inflate and bind overloads resolve the default component and delegate to the
 * ViewDataBinding helpers with the fragment_dialog_cooldown layout id. The subclass implements
 * setUiState, which stores the value returned by getUiState and schedules the text views to
 * refresh.
 */
package com.quaderia.intention.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.dialog.CooldownDialogFragment;

public abstract class FragmentDialogCooldownBinding extends ViewDataBinding {
  public final TextView dialogTimeText;

  public final TextView dialogTitle;

  public final DialogToolbarBinding toolbar;

  /**
   * The subclass reads this when binding to fill the title and time texts. It stays null until
   * setUiState is called.
   */
  @Bindable
  protected LiveData<CooldownDialogFragment.UiState> mUiState;

  public FragmentDialogCooldownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogTimeText, TextView dialogTitle,
      DialogToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTimeText = dialogTimeText;
    this.dialogTitle = dialogTitle;
    this.toolbar = toolbar;
  }

  public static FragmentDialogCooldownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and delegates to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDialogCooldownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCooldownBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_cooldown, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDialogCooldownBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<FragmentDialogCooldownBinding>inflateInternal(inflater, R.layout.fragment_dialog_cooldown, null, false, component);
  }

  public static FragmentDialogCooldownBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCooldownBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from fragment_dialog_cooldown.
    return (FragmentDialogCooldownBinding)bind(component, view, R.layout.fragment_dialog_cooldown);
  }

  /**
   * The implementation registers the LiveData for observation, so later value changes refresh the
   * texts as well as the first value.
   */
  public abstract void setUiState(LiveData<CooldownDialogFragment.UiState> uiState);

  public LiveData<CooldownDialogFragment.UiState> getUiState() {
    return mUiState;
  }
}
