/*
 * Interface the fragment component is cast to, so that it can inject SettingsFragment.
 */
package com.quaderia.intention.ui.settings;

public interface SettingsFragment_GeneratedInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
