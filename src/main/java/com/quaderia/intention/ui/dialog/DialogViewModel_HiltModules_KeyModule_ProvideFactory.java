/*
 * Exposes the DialogViewModel key string as a Provider and shares one lazily built instance
 * through a holder class.
 */
package com.quaderia.intention.ui.dialog;

public final class DialogViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static DialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DialogViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so a bad value fails here rather than later, where it is used.
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which the JVM initialises once, so create always
     * returns this same object.
     */
    private static final DialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
