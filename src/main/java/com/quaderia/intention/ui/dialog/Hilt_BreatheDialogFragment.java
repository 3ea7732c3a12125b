/*
 * Base fragment that wires Hilt into BreatheDialogFragment. On attach it wraps the host context,
 * then injects the fragment once through the component, cast to
 * BreatheDialogFragment_GeneratedInjector. The component manager is built lazily under
 * double-checked locking. getContext, the layout inflater and the default ViewModel factory all go
 * through the wrapper or Hilt, so views and view models reach the same component. A subclass that
 * overrides onAttach gets its fields only after its super call returns.
 */
package com.quaderia.intention.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_BreatheDialogFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set only when the wrapper is first built, so before any attach it is false and getContext
   * returns null.
   */
  private boolean disableGetContextFix;

  /**
   * Makes inject run once even when both onAttach overloads fire for one attach.
   */
  private boolean injected = false;

  public Hilt_BreatheDialogFragment() {}

  public Hilt_BreatheDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Built once; later attaches keep the first wrapper, which is why onAttach(Activity) checks
    // that the activity is the same.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null, as Fragment does, unless the flag disabled the fix; then
    // the wrapper from an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The component must implement this interface, or the cast throws ClassCastException.
      BreatheDialogFragment_GeneratedInjector injector = (BreatheDialogFragment_GeneratedInjector) generatedComponent();
      injector.injectBreatheDialogFragment((BreatheDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails on a re-attach to another activity, because componentContext would still point at the
    // old one.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that leads to the fragment's component, not
    // just the activity's.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
