/*
 * Groups the two modules that register SocialViewModel: BindsModule maps it to the ViewModel type,
 * and KeyModule supplies its class name as the lookup key.
 */
package com.quaderia.intention.ui.social;

import androidx.lifecycle.ViewModel;

public final class SocialViewModel_HiltModules {
    private SocialViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SocialViewModel socialViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            String key = "com.quaderia.intention.ui.social.SocialViewModel";
            return key;
        }
    }

}
