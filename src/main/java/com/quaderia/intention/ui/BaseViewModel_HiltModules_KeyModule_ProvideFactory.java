/*
 * Wraps KeyModule.provide as a shared provider. Both get and the static provide return the
 * BaseViewModel key string after checking that it is not null.
 */
package com.quaderia.intention.ui;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static final class InstanceHolder {
    private static final BaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }

  @Override 
  public String get() {
    return provide();
  }

  public static BaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BaseViewModel_HiltModules.KeyModule.provide();
    // checkNotNullFromProvides throws instead of passing a null on. KeyModule returns a constant
    // here, so the check always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
