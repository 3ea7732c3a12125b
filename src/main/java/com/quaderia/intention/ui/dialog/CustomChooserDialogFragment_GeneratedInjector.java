/*
 * Declares the one callback that injects a CustomChooserDialogFragment's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface CustomChooserDialogFragment_GeneratedInjector {
  void injectCustomChooserDialogFragment(CustomChooserDialogFragment customChooserDialogFragment);
}
