/*
 * Binds a LiveData of PermissionsFragment.UiState to four buttons of the permissions screen,
 * setting each button's text and enabled state. setUiState or a LiveData change sets bit 0x1 in
 * mDirtyFlags, and invalidateAll sets 0x2; each of them asks for a rebind. executeBindings later
 * takes and clears the flags and, if either bit was set, reads the current UiState value and
 * writes all four buttons together. Flags are only read and written under the binding's own lock.
 */
package com.quaderia.intention.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quaderia.intention.R;
import com.quaderia.intention.ui.permissions.PermissionsFragment;

public class FragmentPermissionsBindingImpl extends FragmentPermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five layout ids go to slots 5 through 9 of the bindings array; slots 0 to 4 hold the
        // root and the four buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.layout_permissions, 6);
        sViewsWithIds.put(R.id.layout_phone_usage, 7);
        sViewsWithIds.put(R.id.layout_start_activities, 8);
        sViewsWithIds.put(R.id.layout_disable_battery, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array for slots 0 through 9, so it has to grow with any
        // view added to this mapping or to the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed object, the UiState LiveData at local
        // field 0; the slot order must match the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.buttonBatteryOptimization.setTag(null);
        this.buttonEnableNotifications.setTag(null);
        this.buttonOverlay.setTag(null);
        this.buttonUsageAccess.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because a binding pass writes to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 & 0x3 is already nonzero and so makes the
                // next pass rewrite every button.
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

    /**
     * Only id 7 is accepted and any other id returns false; the cast checks only the raw LiveData
     * type, so a value that is not a LiveData throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.quaderia.intention.ui.permissions.PermissionsFragment.UiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.quaderia.intention.ui.permissions.PermissionsFragment.UiState> UiState) {
        // Moves the observer of local field 0 onto the new LiveData so its value changes reach
        // onFieldChange; the data binding library only observes LiveData once a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.quaderia.intention.ui.permissions.PermissionsFragment.UiState>) UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.quaderia.intention.ui.permissions.PermissionsFragment.UiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.quaderia.intention.ui.permissions.PermissionsFragment.UiState> UiState, int fieldId) {
        // Only field id 0 counts as a change; returning true makes the library schedule a rebind.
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
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives while views are
        // being written leaves new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<PermissionsFragment.UiState> uiState = mUiState;
        PermissionsFragment.UiState uiStateValue = null;
        String uiStatePermissionsButton = null;
        String uiStatePhoneUsageButton = null;
        String uiStateBatteryOptimizationButton = null;
        String uiStateOverlayApiButton = null;
        boolean batteryGranted = false;
        boolean permissionsGranted = false;
        boolean overlayGranted = false;
        boolean usageGranted = false;

        // Example: after setUiState the flags are 0x1 and after invalidateAll 0x2; both give a
        // nonzero result against 0x3. A null LiveData or a null value leaves every text null and
        // every granted flag false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (uiState != null) {
                uiStateValue = uiState.getValue();
            }
            if (uiStateValue != null) {
                uiStatePermissionsButton = uiStateValue.getPermissionsButton();
                uiStatePhoneUsageButton = uiStateValue.getPhoneUsageButton();
                batteryGranted = uiStateValue.getBatteryGranted();
                permissionsGranted = uiStateValue.getPermissionsGranted();
                uiStateBatteryOptimizationButton = uiStateValue.getBatteryOptimizationButton();
                overlayGranted = uiStateValue.getOverlayGranted();
                uiStateOverlayApiButton = uiStateValue.getOverlayApiButton();
                usageGranted = uiStateValue.getUsageGranted();
            }
        }

        // With no state at all, all four buttons are enabled and given null text; a UiState with
        // only batteryGranted true disables just the battery optimization button.
        if ((dirtyFlags & 0x3L) != 0) {
            // a button stays enabled only while its permission is missing
            this.buttonBatteryOptimization.setEnabled(!batteryGranted);
            TextViewBindingAdapter.setText(this.buttonBatteryOptimization, uiStateBatteryOptimizationButton);
            this.buttonEnableNotifications.setEnabled(!permissionsGranted);
            TextViewBindingAdapter.setText(this.buttonEnableNotifications, uiStatePermissionsButton);
            this.buttonOverlay.setEnabled(!overlayGranted);
            TextViewBindingAdapter.setText(this.buttonOverlay, uiStateOverlayApiButton);
            this.buttonUsageAccess.setEnabled(!usageGranted);
            TextViewBindingAdapter.setText(this.buttonUsageAccess, uiStatePhoneUsageButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
