/*
 * Binds a CustomTimeItem's title to the item's button and passes clicks on that button, together
 * with the current item, to a CustomTimeItemClickListener. mDirtyFlags uses 0x1 for the item, 0x2
 * for the listener and 0x4 for a full invalidation. executeBindings sets the text when 0x1 or 0x4
 * is set, and attaches the click callback only when 0x4 is set. Listener and item are read again
 * on each click, so changes to them take effect on the next click.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.R;

import callback.ClickCallback;

public class ItemCustomTimeBindingImpl extends ItemCustomTimeBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the circle view is found by id, in slot 2; slot 0 is the root layout and slot 1 the
        // button, which gives the size 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_view, 2);
    }
    // listeners
    private final View.OnClickListener mCallback2;

    public ItemCustomTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.quaderia.intention.ui.views.MultiCircleView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.button.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // One callback object is made per binding and reused, and it is created before
        // invalidateAll so that it exists when the first pass attaches it.
        mCallback2 = new ClickCallback(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own covers both the text (mask 0x5) and the click listener (mask
                // 0x4).
                mDirtyFlags = 0x4L;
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
        // Ids 5 and 6 are the same ids that setItem and setListener notify; any other id returns
        // false.
        if (5 == variableId) {
            setItem((com.quaderia.intention.ui.dialog.CustomTimeItem) variable);
        }
        else if (6 == variableId) {
            setListener((com.quaderia.intention.ui.dialog.CustomTimeItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quaderia.intention.ui.dialog.CustomTimeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quaderia.intention.ui.dialog.CustomTimeItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: after only setListener the flags are 0x2, which matches neither 0x5 nor
            // 0x4, so the pass writes nothing, yet the next click still uses the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quaderia.intention.ui.dialog.CustomTimeItem item = mItem;
        java.lang.String itemTitle = null;
        // A null item leaves the title null, and that null is still written to the button.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, because the same callback object serves every
            // click.
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.quaderia.intention.ui.dialog.CustomTimeItemClickListener listener = mListener;
        // item
        com.quaderia.intention.ui.dialog.CustomTimeItem item = mItem;

        // A null listener makes the click do nothing; when a listener is present, a null item is
        // still passed to it.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
