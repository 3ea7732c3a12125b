/*
 * Writes a single bound output, the title text, taken from the divider item. setDivider stores the
 * item, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings tests both
 * bits through the 0x3 mask, so either change rewrites the title. The remaining views are held for
 * callers and never written here.
 */
package com.quaderia.intention.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderia.intention.R;

public class ItemRestrictedDividerBindingImpl extends ItemRestrictedDividerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views and their slots in the mapBindings array: the two backgrounds, the card,
        // the info icon and its circle.
        sViewsWithIds.put(R.id.background_top, 2);
        sViewsWithIds.put(R.id.background_bottom, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.info_circle, 6);
    }
    private long mDirtyFlags = -1L;

    public ItemRestrictedDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the layout, 1 the title, and 2 to 6 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRestrictedDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 still satisfies the 0x3 mask, so a pending
                // divider change is not lost.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setDivider((com.quaderia.intention.ui.home.RestrictedListItem.DividerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDivider(@Nullable com.quaderia.intention.ui.home.RestrictedListItem.DividerItem Divider) {
        this.mDivider = Divider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0 :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setDivider either lands in this
            // pass or leaves 0x1 set for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dividerText = null;
        com.quaderia.intention.ui.home.RestrictedListItem.DividerItem divider = mDivider;

        // Example: after setDivider the flags are 0x1, and 0x1 & 0x3 = 1, so the text is read; a
        // null divider leaves dividerText null and clears the title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (divider != null) {
                    // read divider.text
                    dividerText = divider.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dividerText);
        }
    }
}
