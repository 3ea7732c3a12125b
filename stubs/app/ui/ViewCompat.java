/*
 * Stand-in for androidx.core's ViewCompat internals that app/ui builds on: AccessibilityViewProperty
 * and the API 28 and API 30 helpers (Api28Impl, Api30Impl) are package-private in androidx.core.
 */
package app.ui;

import android.view.View;

public final class ViewCompat {
    /** A View property kept by the framework from frameworkMinimumSdk on, else under tagKey. */
    public abstract static class AccessibilityViewProperty {
        public final int tagKey;
        public final Class type;
        public final int contentChangeType;
        public final int frameworkMinimumSdk;

        public AccessibilityViewProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinimumSdk = frameworkMinimumSdk;
        }

        public abstract Object frameworkGet(View view);

        public abstract void frameworkSet(View view, Object value);

        public abstract boolean shouldUpdate(Object oldValue, Object newValue);
    }

    public static final class Api28Impl {
        public static CharSequence getAccessibilityPaneTitle(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static void setAccessibilityPaneTitle(View view, CharSequence title) {
            view.setAccessibilityPaneTitle(title);
        }
    }

    public static final class Api30Impl {
        public static CharSequence getStateDescription(View view) {
            return view.getStateDescription();
        }

        public static void setStateDescription(View view, CharSequence description) {
            view.setStateDescription(description);
        }
    }
}
