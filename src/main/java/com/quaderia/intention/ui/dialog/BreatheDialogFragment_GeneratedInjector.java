/*
 * Declares the one callback that injects a BreatheDialogFragment's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface BreatheDialogFragment_GeneratedInjector {
  void injectBreatheDialogFragment(BreatheDialogFragment breatheDialogFragment);
}
