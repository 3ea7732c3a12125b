/*
 * Sends preference events back to static methods of PrefsFragment, using the fragment given at
 * construction. A value change calls restartStickyService and a click calls resetOnboarding.
 */
package com.quaderia.intention.ui.prefs;

import androidx.preference.Preference;

public final class PrefsChangeListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public final PrefsFragment fragment;

    public PrefsChangeListener(PrefsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The returned boolean decides whether the preference stores newValue.
        return PrefsFragment.restartStickyService(this.fragment, preference, newValue);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return PrefsFragment.resetOnboarding(this.fragment, preference);
    }
}
