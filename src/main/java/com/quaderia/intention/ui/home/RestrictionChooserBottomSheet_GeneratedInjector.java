/*
 * Hilt_RestrictionChooserBottomSheet casts its component to this type to inject
 * RestrictionChooserBottomSheet.
 */
package com.quaderia.intention.ui.home;

public interface RestrictionChooserBottomSheet_GeneratedInjector {
    void injectRestrictionChooserBottomSheet(RestrictionChooserBottomSheet restrictionChooserBottomSheet);
}
