/*
 * Injection entry point: Hilt_OnboardingFragment.inject() casts the fragment component to this
 * type to fill the fragment's dependencies.
 */
package com.quaderia.intention.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
