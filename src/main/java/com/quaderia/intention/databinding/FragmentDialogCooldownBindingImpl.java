/*
 * Binds the cooldown dialog. mapBindings fills a four-slot array: the root LinearLayout, the
 * title, the time text and the toolbar include. Two local ids are observed: 0 for the uiState
 * LiveData and 1 for the toolbar. The dirty bits are 0x1 for uiState, 0x2 for the toolbar and 0x4
 * for invalidate-all. Setting uiState, or a change in its value, sets 0x1 and requests a rebind.
 * executeBindings then reads the LiveData's current value, writes its title and subtitle into the
 * two text views, and rebinds the toolbar.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.dialog.CooldownDialogFragment;

public class FragmentDialogCooldownBindingImpl extends FragmentDialogCooldownBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the title, 2 the time text, and 3 the toolbar include placed
    // under slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"dialog_toolbar"},
        new int[] {3},
        new int[] {R.layout.dialog_toolbar});
    // No view is found by id alone, so no id-to-slot table is needed.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.LinearLayout mboundView0;

  public FragmentDialogCooldownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDialogCooldownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to dialogTimeText and slot 1 to dialogTitle. The count 2 covers the uiState and
    // toolbar local ids.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.quaderia.intention.databinding.DialogToolbarBinding) bindings[3]
        );
    this.dialogTimeText.setTag(null);
    this.dialogTitle.setTag(null);
    // The superclass has no field for the root layout, so it is kept here so that its mapping tag
    // can be cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. It is part of the 0x5 mask in executeBindings, so a full
        // refresh rewrites both texts.
        mDirtyFlags = 0x4L;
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
    // 7 is the id used for uiState; any other id returns false to show the variable was not set.
    if (7 == variableId) {
      setUiState((LiveData<CooldownDialogFragment.UiState>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setUiState(LiveData<CooldownDialogFragment.UiState> uiState) {
    // Registers the LiveData under local id 0, so its value changes reach onFieldChange case 0 and
    // set bit 0x1.
    updateLiveDataRegistration(0, uiState);
    this.mUiState = uiState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 7, then schedules executeBindings.
    notifyPropertyChanged(7);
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
        return onChangeUiState((LiveData<CooldownDialogFragment.UiState>) object, fieldId);
      case 1 :
        return onChangeToolbar((com.quaderia.intention.databinding.DialogToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiState(LiveData<CooldownDialogFragment.UiState> UiState, int fieldId) {
    // Only field id 0 counts as a change for the LiveData; other ids return false and trigger no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(com.quaderia.intention.databinding.DialogToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<CooldownDialogFragment.UiState> uiState = mUiState;
    java.lang.String uiStateDialogTitle = null;
    CooldownDialogFragment.UiState uiStateValue = null;
    java.lang.String uiStateDialogSubtitle = null;

    // The mask 0x5 joins the uiState bit and the invalidate-all bit. The texts are recomputed on a
    // uiState change or a full refresh, but not when only the toolbar bit (0x2) is set.
    if ((dirtyFlags & 0x5L) != 0) {



                if (uiState != null) {
                    // read uiState.value
                    uiStateValue = uiState.getValue();
                }


                // If the LiveData is null or has no value yet, both strings stay null and null is
                // what the text views receive.
                if (uiStateValue != null) {
                    // read uiState.value.dialogTitle
                    uiStateDialogTitle = uiStateValue.getDialogTitle();
                    // read uiState.value.dialogSubtitle
                    uiStateDialogSubtitle = uiStateValue.getDialogSubtitle();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTimeText, uiStateDialogSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, uiStateDialogTitle);
    }
    // Runs the toolbar's pending bindings on every pass, whichever bits were set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): uiState
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): null
    flag mapping end*/
}
