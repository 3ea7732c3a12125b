/*
 * Pairs a PackageManager with an insertion-ordered map that starts empty; its raw type puts no
 * compile-time limit on keys or values.
 */
package app.detect;

import android.content.pm.PackageManager;

import java.util.LinkedHashMap;

public final class PackageState {
    public final PackageManager manager;

    public final LinkedHashMap entries;

    public PackageState(PackageManager manager) {
        this.manager = manager;
        entries = new LinkedHashMap<>();
    }
}
