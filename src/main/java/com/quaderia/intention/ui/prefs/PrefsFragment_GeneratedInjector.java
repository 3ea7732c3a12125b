/*
 * Interface the fragment component is cast to, so that it can inject PrefsFragment.
 */
package com.quaderia.intention.ui.prefs;

public interface PrefsFragment_GeneratedInjector {
    void injectPrefsFragment(PrefsFragment prefsFragment);
}
