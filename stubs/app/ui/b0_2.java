/*
 * Stand-in for androidx.core's ViewCompat internals that app/ui builds on: AccessibilityViewProperty
 * (b_2) and the API 28 and API 30 helpers (m, o_2) are package-private in androidx.core.
 */
package app.ui;

import android.view.View;

public final class b0_2 {
    /** A View property kept by the framework from frameworkMinimumSdk on, else under tagKey. */
    public abstract static class b_2 {
        public final int tagKey;
        public final Class type;
        public final int contentChangeType;
        public final int frameworkMinimumSdk;

        public b_2(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object b(View view);

        public abstract void c(View view, Object value);

        public abstract boolean f(Object oldValue, Object newValue);
    }

    public static final class m {
        public static CharSequence b(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static void h(View view, CharSequence title) {
            view.setAccessibilityPaneTitle(title);
        }
    }

    public static final class o_2 {
        public static CharSequence a(View view) {
            return view.getStateDescription();
        }

        public static void b(View view, CharSequence description) {
            view.setStateDescription(description);
        }
    }
}
