/*
 * Binds the dialog activity's layout, a FrameLayout root holding a fragment container found by id,
 * with no bound variables. The constructor maps the view tree into a two-slot array and passes the
 * container to the superclass. It then moves the root's tag over to this binding and marks the
 * layout dirty. A later binding pass only clears the dirty flags.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

public class ActivityDialogBindingImpl extends ActivityDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the tagged root and the fragment container is slot 1, found by id; that is why
    // mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's plain tag carried the marker that mapBindings matched on; it is cleared once the
    // view has been captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the full-refresh bit and the only flag this layout uses.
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
    // The count passed to the superclass is 0, so no field is observed and a change never marks
    // anything dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view here depends on data, so a pass only clears the flags, and hasPendingBindings
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
