/*
 * Declares the one callback that injects a TextInputDialogFragment's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface TextInputDialogFragment_GeneratedInjector {
  void injectTextInputDialogFragment(TextInputDialogFragment textInputDialogFragment);
}
