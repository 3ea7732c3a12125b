/*
 * Concrete binding for the restriction chooser sheet: it shows the chosen app's name in the
 * sheet's title and passes the panels and radio group up to the base type. setAppItem stores the
 * item, sets dirty bit 0x1, notifies property id 3 and asks for a rebind, while invalidateAll sets
 * 0x2 instead. executeBindings takes and clears the flags under the lock. Then, when either bit is
 * set, it reads the item's name and writes it to the title TextView.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.RestrictedListItem;

public class BottomSheetRestrictionChooserBindingImpl extends BottomSheetRestrictionChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are the tagged root and title; slots 2 to 5 are found by id.
        sViewsWithIds.put(R.id.layout_modifiable, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.layout_unmodifiable, 4);
        sViewsWithIds.put(R.id.unmodifiable_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BottomSheetRestrictionChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the title are found by their binding tags, and the other four
        // views by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetRestrictionChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The plain tags of the root and title carried the markers mapBindings matched on; they
        // are cleared once the views are captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means appItem changed, 0x2 means full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing is enough here because 0x2 already makes the next
                // pass refresh everything 0x1 would.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same one notifyPropertyChanged uses in setAppItem; any other id is refused
        // and false is returned.
        if (3 == variableId) {
            setAppItem((RestrictedListItem.AppItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppItem(@Nullable RestrictedListItem.AppItem AppItem) {
        this.mAppItem = AppItem;
        synchronized(this) {
            // OR keeps a pending 0x2 intact, and the lock pairs with the swap in executeBindings
            // so that a bit set during a pass survives to the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for property 3 are told that the item changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setAppItem that lands after
            // this point sets 0x1 again for the following pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, after the swap, so the whole pass works from one value.
        RestrictedListItem.AppItem appItem = mAppItem;
        java.lang.String appItemName = null;

        // 0x3 covers 0x1 (item) and 0x2 (full refresh). After the constructor the flags are 0x2,
        // and 0x2 & 0x3 = 0x2, so the title is written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, appItemName stays null and null is handed to the text setter.
                if (appItem != null) {
                    // read appItem.name
                    appItemName = appItem.getName();
                }
            TextViewBindingAdapter.setText(this.mboundView1, appItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
