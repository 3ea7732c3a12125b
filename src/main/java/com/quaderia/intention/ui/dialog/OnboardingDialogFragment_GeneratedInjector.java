/*
 * Declares the one callback that injects an OnboardingDialogFragment's dependencies.
 */
package com.quaderia.intention.ui.dialog;

public interface OnboardingDialogFragment_GeneratedInjector {
  void injectOnboardingDialogFragment(OnboardingDialogFragment onboardingDialogFragment);
}
