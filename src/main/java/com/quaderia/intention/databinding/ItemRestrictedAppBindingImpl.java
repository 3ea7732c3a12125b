/*
 * Fills the restricted-app row's title and subtitle from the current app item and routes taps on
 * the root layout to the listener. Setters store a variable, set its bit in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears the flags and updates only the
 * views whose inputs changed. Bit 0x1 marks the app, 0x2 the listener and 0x4 a full invalidation,
 * which the constructor triggers so that the first pass sets everything.
 */
package com.quaderia.intention.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.restriction.RestrictionLevel;

import com.quaderia.intention.R;

import callback.ClickCallback;

public class ItemRestrictedAppBindingImpl extends ItemRestrictedAppBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each value is that view's slot in the
        // array mapBindings fills, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * Created once with this binding as its handler, and attached to the root layout only on a
     * full invalidation.
     */
    private final View.OnClickListener mCallback1;

    public ItemRestrictedAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the layout, title and subtitle, and 3 and 4 the two id-only
        // image views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRestrictedAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending app or listener bit is dropped; 0x4
                // alone still passes both masks in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((com.quaderia.intention.ui.home.ListItemClickListener) variable);
        }
        else if (2 == variableId) {
            setApp((com.quaderia.intention.ui.home.RestrictedListItem.AppItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.quaderia.intention.ui.home.ListItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // A listener change alone marks 0x2, which neither mask in executeBindings tests, so that
        // pass changes no view: 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0.
        super.requestRebind();
    }
    public void setApp(@Nullable com.quaderia.intention.ui.home.RestrictedListItem.AppItem App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Snapshot and reset under the lock, so a setter running meanwhile either lands before
            // the snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = null;
        com.quaderia.intention.ui.home.RestrictedListItem.AppItem app = mApp;
        java.lang.String stringValueOfAppRestrictionLevel = null;
        RestrictionLevel appRestrictionLevel = null;

        // Runs when the app changed (0x1) or on a full invalidation (0x4); a null app or a null
        // restriction level leaves the matching text null, which clears that view.
        if ((dirtyFlags & 0x5L) != 0) {



                if (app != null) {
                    // read app.name
                    appName = app.getName();
                    // read app.restrictionLevel
                    appRestrictionLevel = app.getRestrictionLevel();
                }


                if (appRestrictionLevel != null) {
                    // read app.restrictionLevel.toString()
                    stringValueOfAppRestrictionLevel = appRestrictionLevel.toString();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.layout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringValueOfAppRestrictionLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, appName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.quaderia.intention.ui.home.RestrictedListItem.AppItem app = mApp;
        com.quaderia.intention.ui.home.ListItemClickListener listener = mListener;



        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Both fields are read at click time, so the latest listener and app are used; with no
            // listener the click is ignored, while a null app is still passed on.
            listener.onClick(app);
        }
    }

}
