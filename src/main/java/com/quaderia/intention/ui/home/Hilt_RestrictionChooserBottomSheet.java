/*
 * Base for RestrictionChooserBottomSheet, a BottomSheetDialogFragment, that performs Dagger Hilt
 * field injection. Attaching wraps the host context for the sheet and creates a
 * FragmentComponentManager on first use. The manager's component, cast to
 * RestrictionChooserBottomSheet_GeneratedInjector, injects the sheet a single time. The wrapped
 * context also backs getContext and the inflater returned by onGetLayoutInflater.
 */
package com.quaderia.intention.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RestrictionChooserBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_RestrictionChooserBottomSheet() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Both reads of super.getContext happen at the first attach, and later attaches keep
            // that first wrapper and flag.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The volatile field plus a recheck inside the lock give one manager per sheet, even when
     * several threads race on the first call.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A missing host context yields null unless the flag was read as true at attach time, and
        // the flag is false before any attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException when the sheet was already wrapped for a different
        // activity, so an instance moved across hosts is rejected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone of the parent inflater whose context is wrapped for this
        // sheet, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_RestrictionChooserBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    public GeneratedComponentManager<Object> baseComponentManager() {
        return componentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Guarded because Fragment.onAttach(Context) also calls onAttach(Activity) when the host
        // has an activity, so without the flag inject would run twice.
        if (!this.injected) {
            this.injected = true;
            ((RestrictionChooserBottomSheet_GeneratedInjector) generatedComponent()).injectRestrictionChooserBottomSheet((RestrictionChooserBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
