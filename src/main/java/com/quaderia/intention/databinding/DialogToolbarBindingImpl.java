/*
 * Binds the dialog toolbar layout, a LinearLayout root with two buttons found by id and no bound
 * variables. The constructor maps the tree into three slots and passes both buttons to
 * DialogToolbarBinding. It then moves the root's tag to this binding and marks the layout dirty.
 * Binding passes only clear the flags.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public class DialogToolbarBindingImpl extends DialogToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the tagged root; the two buttons take slots 1 and 2 by id, giving the 3 slots
    // asked of mapBindings.
    sViewsWithIds.put(R.id.toolbar_button_1, 1);
    sViewsWithIds.put(R.id.toolbar_button_3, 2);
  }
  // views
  private final android.widget.LinearLayout mboundView0;

  public DialogToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to toolbarButton1 and slot 2 to toolbarButton3, in the order sViewsWithIds
    // assigns them.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag held the marker mapBindings matched on and is cleared once the root is
    // captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, a full refresh.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound to data, a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
