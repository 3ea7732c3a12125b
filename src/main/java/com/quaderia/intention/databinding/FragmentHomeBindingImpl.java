/*
 * Concrete binding for the home screen: it feeds the RecyclerView an adapter and the
 * restricted-app list taken from the view model's uiState LiveData. Setting the adapter or the
 * view model stores it, sets its dirty bit, notifies its property id and requests a rebind; a new
 * uiState value comes in through onFieldChange and sets bit 0x1. executeBindings swaps out the
 * flags under the lock and re-reads the uiState chain when the model or its state changed. It then
 * calls the adapter and list binding functions, each only when one of its own bits is set.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.home.HomeRestrictedAppAdapter;
import com.quaderia.intention.ui.home.HomeViewModel;
import com.quaderia.intention.ui.home.RestrictedListItem;
import com.quaderia.intention.ui.home.UiState;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root and slot 1 the tagged RecyclerView; slots 2 to 5 are found by
        // id, the floater by the id of its include.
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.floater, 3);
        sViewsWithIds.put(R.id.text_breathe, 4);
        sViewsWithIds.put(R.id.dim_view, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the RecyclerView are found by binding tags and the other four by
        // id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.uiState, registered as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , bindings[3] != null ? com.quaderia.intention.databinding.ImageBreatheShadowBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The included layout in slot 3 is wrapped in its own binding when present; if the slot is
        // empty, floater is null despite the annotation.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The plain tags of the root and the RecyclerView held the markers mapBindings matched on
        // and are cleared once the views are captured.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: it matches both the 0xd and 0xa masks in executeBindings,
                // so the first pass sets the adapter and the list.
                mDirtyFlags = 0x8L;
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

    /**
     * Variable ids 1 (adapter) and 8 (viewModel) belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((HomeRestrictedAppAdapter) variable);
        }
        else if (8 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable HomeRestrictedAppAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps the other pending bits, and the lock pairs with the swap in executeBindings
            // so that a bit set during a pass survives to the next one.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same one setVariable accepts for the adapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd mask but not in 0xa, so a new view model re-reads uiState and
            // re-sets the list without touching the adapter.
            mDirtyFlags |= 0x4L;
        }
        // Property id 8 is the same one setVariable accepts for the view model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState LiveData registered by updateLiveDataRegistration(0, ...)
        // in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                // The cast relies on field 0 only ever being registered with the LiveData read
                // from getUiState.
                return onChangeViewModelUiState((LiveData<UiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
        // A LiveData change arrives with fieldId 0, the id that stands for the whole object, so
        // that is the case that marks the list dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new uiState value sets 0x1; on the next pass 0x1 & 0xd = 0x1, so
                    // the list is re-read and re-set, and 0x1 & 0xa = 0, so the adapter is left
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that lands after
            // this point sets its bit again for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeRestrictedAppAdapter adapter = mAdapter;
        // Both variables are read once after the swap, so the whole pass uses one adapter and one
        // view model.
        HomeViewModel viewModel = mViewModel;
        LiveData<UiState> viewModelUiState = null;
        UiState viewModelUiStateValue = null;
        java.util.List<RestrictedListItem> viewModelUiStateValueRestrictedApps = null;

        // 0xd is uiState 0x1, viewModel 0x4 and full 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // This runs even when the view model is null: passing null drops the old
                // registration, so an old model's LiveData stops marking this binding dirty.
                // LiveData is observed only while the binding has a lifecycle owner set.
                updateLiveDataRegistration(0, viewModelUiState);


                // Getting the value here instead of relying on the observer gives the current
                // state on the first pass and after a model swap.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.value
                    viewModelUiStateValue = viewModelUiState.getValue();
                }


                // Any null link in the chain of model, uiState and value leaves the list null, and
                // null is what listItems receives.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.value.restrictedApps
                    viewModelUiStateValueRestrictedApps = viewModelUiStateValue.getRestrictedApps();
                }
        }
        // 0xa is adapter 0x2 and full 0x8. The adapter is set before the list, so the first list
        // reaches it.
        if ((dirtyFlags & 0xaL) != 0) {
            com.quaderia.intention.ui.recyclerview.BindingAdaptersKt.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list goes in after the adapter within the same pass, so on the first pass the
            // new list reaches the adapter just set.
            com.quaderia.intention.ui.recyclerview.BindingAdaptersKt.listItems(this.recyclerView, viewModelUiStateValueRestrictedApps);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
