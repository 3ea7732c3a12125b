package com.quaderia.intention.ui.dialog;

/**
 * Holds no state, so create() always hands out the one instance kept in InstanceHolder.
 */
public final class DialogViewModel_HiltModules_KeyModule_ProvideFactory implements s7.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static DialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DialogViewModel_HiltModules.KeyModule.provide();
    w3.a_2.l(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, under Java's class initialization rules.
     */
    private static final DialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
