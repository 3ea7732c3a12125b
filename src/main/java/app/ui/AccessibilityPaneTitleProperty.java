package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.quaderia.intention.R;

import app.ui.b0_2;

/**
 * Property for {@link View} to store a CharSequence value, which
 * is used as the accessibility pane title of a View.
 **/
public final class AccessibilityPaneTitleProperty extends b0_2.b_2 {
    // Tag key under which the pane title is stored.
    static final int PANE_TITLE_TAG_KEY = R.id.tag_accessibility_pane_title;

    public AccessibilityPaneTitleProperty() {
        super(PANE_TITLE_TAG_KEY, CharSequence.class, 8, Build.VERSION_CODES.P);
    }

    @Override
    public final Object b(View view) {
        return b0_2.m.b(view);
    }

    @Override
    public final void c(View view, Object value) {
        // Any value that isn't a CharSequence throws ClassCastException here.
        b0_2.m.h(view, (CharSequence) value);
    }

    // True when the two titles differ.
    @Override
    public final boolean f(Object oldValue, Object newValue) {
        // TextUtils.equals compares contents and treats two nulls as equal, so setting null over
        // null counts as no change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
