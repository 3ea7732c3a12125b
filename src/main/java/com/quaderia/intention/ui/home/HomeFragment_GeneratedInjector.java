/*
 * Hilt_HomeFragment casts its component to this type to inject HomeFragment.
 */
package com.quaderia.intention.ui.home;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
