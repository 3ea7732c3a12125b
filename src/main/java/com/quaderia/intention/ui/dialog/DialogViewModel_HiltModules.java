/*
 * Holds two pieces of Hilt wiring for DialogViewModel: an abstract binding that exposes it as a
 * ViewModel and a key string naming its class.
 */
package com.quaderia.intention.ui.dialog;

import androidx.lifecycle.ViewModel;

public final class DialogViewModel_HiltModules {
  private DialogViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // A string literal equal to DialogViewModel's fully qualified name, so moving or renaming
      // the class leaves it unchanged.
      return "com.quaderia.intention.ui.dialog.DialogViewModel";
    }
  }
}
