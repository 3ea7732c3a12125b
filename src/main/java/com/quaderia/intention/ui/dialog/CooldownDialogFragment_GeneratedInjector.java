/*
 * Declares the one callback that injects a CooldownDialogFragment's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface CooldownDialogFragment_GeneratedInjector {
  void injectCooldownDialogFragment(CooldownDialogFragment cooldownDialogFragment);
}
