/*
 * Builds the breathe dialog binding by mapping an inflated root into a seven-slot array. Slot 0 is
 * the container, 1 the floating image, 2 the included toolbar, and 3 to 6 the button and texts
 * found by id. The layout declares no variables, so the only state is a dirty-flag word holding a
 * toolbar bit and an invalidate-all bit. executeBindings clears that word and forwards to the
 * toolbar binding. Lifecycle owner and pending-binding checks are passed on to the toolbar as
 * well.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quaderia.intention.R;

public class FragmentDialogBreatheBindingImpl extends FragmentDialogBreatheBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven is the size of the bindings array handed to mapBindings. The toolbar include sits
    // under root slot 0 and is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"dialog_toolbar"},
        new int[] {2},
        new int[] {R.layout.dialog_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.floater, 1);
    sViewsWithIds.put(R.id.button_update_app, 3);
    sViewsWithIds.put(R.id.text_breathe, 4);
    sViewsWithIds.put(R.id.text_long_press, 5);
    sViewsWithIds.put(R.id.text_long_press_seconds, 6);
  }

  public FragmentDialogBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentDialogBreatheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 1 covers the toolbar, the only observed field (local id 0). The floater slot holds
    // a plain view, so it is wrapped with ImageBreatheShadowBinding.bind, or passed as null when
    // the slot is empty.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , bindings[1] != null ? com.quaderia.intention.databinding.ImageBreatheShadowBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.quaderia.intention.databinding.DialogToolbarBinding) bindings[2]
        );
    // Clears the tag mapBindings used to locate the container; setRootTag then attaches this
    // binding to the root.
    this.container.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; the toolbar is invalidated through its own call below.
        mDirtyFlags = 0x2L;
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
    // The layout has no variables, so the value is ignored and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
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
        return onChangeToolbar((com.quaderia.intention.databinding.DialogToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.quaderia.intention.databinding.DialogToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 marks the toolbar dirty (0x1); any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested pass, so changes arriving during it set fresh bits for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
