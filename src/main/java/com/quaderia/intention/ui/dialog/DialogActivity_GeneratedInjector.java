/*
 * Declares the one callback that injects a DialogActivity's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface DialogActivity_GeneratedInjector {
  void injectDialogActivity(DialogActivity dialogActivity);
}
