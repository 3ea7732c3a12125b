/*
 * Implemented by the component to inject dependencies into a SocialFragment.
 */
package com.quaderia.intention.ui.social;

public interface SocialFragment_GeneratedInjector {
    void injectSocialFragment(SocialFragment socialFragment);
}
