/*
 * Holds the two Hilt modules for OnboardingViewModel. KeyModule supplies the view model's fully
 * qualified class name as its string key, and BindsModule maps the view model to the ViewModel
 * type. None of these classes can be instantiated.
 */
package com.quaderia.intention.ui.onboarding;

import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel_HiltModules {

    public static final class KeyModule {
        public static String provide() {
            return "com.quaderia.intention.ui.onboarding.OnboardingViewModel";
        }

        private KeyModule() {
        }
    }

    public static abstract class BindsModule {
        public abstract ViewModel binds(OnboardingViewModel onboardingViewModel);

        private BindsModule() {
        }
    }

    private OnboardingViewModel_HiltModules() {
    }
}
