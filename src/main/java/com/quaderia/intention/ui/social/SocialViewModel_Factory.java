/*
 * Supplies SocialViewModel instances: create returns one shared factory, and each get call builds
 * a new view model through newInstance.
 */
package com.quaderia.intention.ui.social;

import javax.inject.Provider;

public final class SocialViewModel_Factory implements Provider {
    public static SocialViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SocialViewModel newInstance() {
        return new SocialViewModel();
    }

    @Override
    public SocialViewModel get() {
        return (SocialViewModel) newInstance();
    }

    /**
     * Loaded on first use of create, which gives a lazy singleton without locking.
     */
    public static final class InstanceHolder {
        private static final SocialViewModel_Factory INSTANCE = new SocialViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
