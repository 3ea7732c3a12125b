/*
 * Attaches dependency injection to a Fragment so that the concrete SocialFragment receives its
 * dependencies on first attach. Both onAttach overloads build a component context that wraps the
 * host context, then call inject(). inject() casts the component to
 * SocialFragment_GeneratedInjector and fills in the fragment. The component manager is created
 * lazily and shared by generatedComponent and inject. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt wrappers, so views and view models see the
 * injected scope.
 */
package com.quaderia.intention.ui.social;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SocialFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager() never sees a half-built
     * manager from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the retained wrapper after detach.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject() so that repeated attach callbacks inject only once.
     */
    private boolean injected;

    public Hilt_SocialFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SocialFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Built on the first attach and then kept; later attaches reuse it, and onAttach(Activity)
     * checks that it still belongs to the same activity.
     */
    private ContextWrapper componentContext;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper((Context) super.getContext(), (Fragment) this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled((Context) super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Second null check under the lock, so two threads racing past the first check still
            // create only one manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called once from componentManager(); a subclass can override it to supply a different
     * manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    // Returns null while detached unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached while attached, or while detached with the fix disabled, in which case the
        // wrapper from the earlier attach is returned.
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment can be built
        // with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory((Fragment) this, (ViewModelProvider.Factory) super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so that any nested attach callback does not inject a second
            // time.
            this.injected = true;
            // Both casts need the component to implement the injector interface and this instance
            // to be a SocialFragment; otherwise a ClassCastException is thrown.
            SocialFragment_GeneratedInjector socialFragment_GeneratedInjector = (SocialFragment_GeneratedInjector) this.generatedComponent();
            ((SocialFragment_GeneratedInjector) socialFragment_GeneratedInjector).injectSocialFragment((SocialFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach((Activity) activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach (no wrapper yet) or when the wrapper's activity is the new one;
        // a fragment reattached to a different activity fails the check below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity((Context) contextWrapper) == activity;
        Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach((Context) context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater((Bundle) savedInstanceState);
        // Clones the inflater with a component wrapper, so views inflated by this fragment get the
        // injected context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, (Fragment) this));
    }
}
