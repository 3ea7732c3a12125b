/*
 * Injection entry point: Hilt_PermissionsFragment.inject() casts the fragment component to this
 * type to fill the fragment's fields.
 */
package com.quaderia.intention.ui.permissions;

public interface PermissionsFragment_GeneratedInjector {
    void injectPermissionsFragment(PermissionsFragment permissionsFragment);
}
