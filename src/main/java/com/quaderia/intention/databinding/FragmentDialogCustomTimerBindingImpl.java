/*
 * Binds the custom timer dialog from a seven-slot array filled by mapBindings. Three sources are
 * observed under local ids: 0 the uiState LiveData, 1 the view model's dialogState LiveData, and 2
 * the toolbar. Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, then updates only the views whose inputs changed.
 * uiState drives the four texts, the view model's dialog state supplies the RecyclerView items,
 * and the adapter is installed on its own bit. The nested toolbar is rebound on every pass.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment;
import com.quaderia.intention.ui.dialog.CustomTimeAdapter;
import com.quaderia.intention.ui.dialog.DialogState;
import com.quaderia.intention.ui.dialog.DialogViewModel;

public class FragmentDialogCustomTimerBindingImpl extends FragmentDialogCustomTimerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root, 1 the title, 2 the subtitle, 3 the recycler, 4 and 5 the left and
    // right buttons, and 6 the toolbar include.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"dialog_toolbar"},
        new int[] {6},
        new int[] {R.layout.dialog_toolbar});
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;

  public FragmentDialogCustomTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDialogCustomTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 matches the three local ids handled in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.quaderia.intention.databinding.DialogToolbarBinding) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.btnLeft.setTag(null);
    this.btnRight.setTag(null);
    this.dialogTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(this.toolbar);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    // The first pass runs with only the invalidate-all bit set, which every mask in
    // executeBindings includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the invalidate-all bit. It appears in the 0x21, 0x32 and 0x28 masks, so a full
        // refresh updates every view.
        mDirtyFlags = 0x20L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 7, 1 and 8 map to uiState, adapter and viewModel. Any other id leaves variableSet false.
    if (7 == variableId) {
      setUiState((LiveData<CustomChooserDialogFragment.UiState>) variable);
    }
    else if (1 == variableId) {
      setAdapter((CustomTimeAdapter) variable);
    }
    else if (8 == variableId) {
      setViewModel((DialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUiState(LiveData<CustomChooserDialogFragment.UiState> uiState) {
    // Registers the LiveData under local id 0, so value changes set bit 0x1 through
    // onChangeUiState.
    updateLiveDataRegistration(0, uiState);
    this.mUiState = uiState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setAdapter(CustomTimeAdapter adapter) {
    // The adapter is only stored, not observed. Bit 0x8 makes the next pass install it.
    this.mAdapter = adapter;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(DialogViewModel viewModel) {
    // The model is not registered here. Bit 0x10 makes the next pass read its dialogState and
    // register that LiveData under id 1.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUiState((LiveData<CustomChooserDialogFragment.UiState>) object, fieldId);
      case 1 :
        // Id 1 is registered inside executeBindings with the model's dialogState, so its value
        // changes set 0x2 and the list is refreshed.
        return onChangeViewModelDialogState((LiveData<DialogState>) object, fieldId);
      case 2 :
        return onChangeToolbar((com.quaderia.intention.databinding.DialogToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiState(LiveData<CustomChooserDialogFragment.UiState> UiState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDialogState(LiveData<DialogState> ViewModelDialogState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.quaderia.intention.databinding.DialogToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and zeroed under the lock, so changes made while binding leave bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quaderia.intention.ui.dialog.DialogState viewModelDialogStateValue = null;
    androidx.lifecycle.LiveData<CustomChooserDialogFragment.UiState> uiState = mUiState;
    com.quaderia.intention.ui.dialog.CustomTimeAdapter adapter = mAdapter;
    java.util.List<com.quaderia.intention.ui.dialog.CustomTimeItem> viewModelDialogStateValueCustomTimeList = null;
    com.quaderia.intention.ui.dialog.DialogViewModel viewModel = mViewModel;
    java.lang.String uiStateDialogTitle = null;
    java.lang.String uiStateDialogButtonLeft = null;
    java.lang.String uiStateDialogButtonRight = null;
    CustomChooserDialogFragment.UiState uiStateValue = null;
    androidx.lifecycle.LiveData<DialogState> viewModelDialogState = null;
    java.lang.String uiStateDialogSubtitle = null;

    // 0x21 is the uiState bit plus invalidate-all.
    if ((dirtyFlags & 0x21L) != 0) {



                if (uiState != null) {
                    // read uiState.value
                    uiStateValue = uiState.getValue();
                }


                // If the LiveData or its value is null, all four strings stay null and the views
                // receive null.
                if (uiStateValue != null) {
                    // read uiState.value.dialogTitle
                    uiStateDialogTitle = uiStateValue.getDialogTitle();
                    // read uiState.value.dialogButtonLeft
                    uiStateDialogButtonLeft = uiStateValue.getDialogButtonLeft();
                    // read uiState.value.dialogButtonRight
                    uiStateDialogButtonRight = uiStateValue.getDialogButtonRight();
                    // read uiState.value.dialogSubtitle
                    uiStateDialogSubtitle = uiStateValue.getDialogSubtitle();
                }
    }
    // 0x32 joins dialogState (0x2), viewModel (0x10) and invalidate-all (0x20). For example,
    // setViewModel sets 0x10, so the getter is read again and observation moves to the new model's
    // LiveData.
    if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dialogState
                    viewModelDialogState = viewModel.getDialogState();
                }

        // This runs even when the model or its LiveData is null, so local id 1 always follows the
        // current view model.
        updateLiveDataRegistration(1, viewModelDialogState);


        if (viewModelDialogState != null) {
                    // read viewModel.dialogState.value
                    viewModelDialogStateValue = viewModelDialogState.getValue();
                }


                // A null model, LiveData or state value leaves the list null, and null is passed
                // to listItems.
                if (viewModelDialogStateValue != null) {
                    // read viewModel.dialogState.value.customTimeList
                    viewModelDialogStateValueCustomTimeList = viewModelDialogStateValue.getCustomTimeList();
                }
    }
    if ((dirtyFlags & 0x21L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLeft, uiStateDialogButtonLeft);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, uiStateDialogButtonRight);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, uiStateDialogTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, uiStateDialogSubtitle);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // On a full refresh (0x20) the list is handed over here, before the adapter is installed
      // below.
      com.quaderia.intention.ui.recyclerview.BindingAdaptersKt.listItems(this.recyclerView, viewModelDialogStateValueCustomTimeList);
    }
    // 0x28 is the adapter bit plus invalidate-all. Setting the adapter does not resend the list,
    // and a dialogState change does not reinstall the adapter.
    if ((dirtyFlags & 0x28L) != 0) {
      com.quaderia.intention.ui.recyclerview.BindingAdaptersKt.setAdapter(this.recyclerView, adapter);
    }
    // Runs the toolbar's pending bindings on every pass, whichever bits were set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): uiState
      flag 1 (0x2L): viewModel.dialogState
      flag 2 (0x4L): toolbar
      flag 3 (0x8L): adapter
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
