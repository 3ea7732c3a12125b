package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.quaderia.intention.R;

import app.ui.ViewCompat;

/**
 * Property for {@link View} to store a CharSequence value, which
 * is used as the accessibility pane title of a View.
 **/
public final class AccessibilityPaneTitleProperty extends ViewCompat.AccessibilityViewProperty {
    // Tag key under which the pane title is stored.
    static final int PANE_TITLE_TAG_KEY = R.id.tag_accessibility_pane_title;

    public AccessibilityPaneTitleProperty() {
        super(PANE_TITLE_TAG_KEY, CharSequence.class, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_TITLE, Build.VERSION_CODES.P);
    }

    @Override
    public final Object frameworkGet(View view) {
        return ViewCompat.Api28Impl.getAccessibilityPaneTitle(view);
    }

    @Override
    public final void frameworkSet(View view, Object value) {
        // Any value that isn't a CharSequence throws ClassCastException here.
        ViewCompat.Api28Impl.setAccessibilityPaneTitle(view, (CharSequence) value);
    }

    // True when the two titles differ.
    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        // TextUtils.equals compares contents and treats two nulls as equal, so setting null over
        // null counts as no change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
