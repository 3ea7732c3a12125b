/*
 * Groups two modules for BaseViewModel. BindsModule declares a BaseViewModel to be bound as a
 * ViewModel, and KeyModule supplies the class's fully qualified name as a string key.
 */
package com.quaderia.intention.ui;

import androidx.lifecycle.ViewModel;

public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(BaseViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      String key = "com.quaderia.intention.ui.BaseViewModel";
      return key;
    }
  }
}
