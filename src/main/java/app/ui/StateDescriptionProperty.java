package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.quaderia.intention.R;

import app.ui.ViewCompat;

/**
 * Property for {@link View} to store a CharSequence value, which
 * is used as the state description of a View.
 **/
public final class StateDescriptionProperty extends ViewCompat.AccessibilityViewProperty {
    // Tag key under which the state description is stored.
    static final int STATE_DESCRIPTION_TAG_KEY = R.id.tag_state_description;

    public StateDescriptionProperty() {
        super(STATE_DESCRIPTION_TAG_KEY, CharSequence.class, AccessibilityEvent.CONTENT_CHANGE_TYPE_STATE_DESCRIPTION, Build.VERSION_CODES.R);
    }

    @Override
    public final Object frameworkGet(View view) {
        return ViewCompat.Api30Impl.getStateDescription(view);
    }

    @Override
    public final void frameworkSet(View view, Object value) {
        // Any value that isn't a CharSequence throws ClassCastException here.
        ViewCompat.Api30Impl.setStateDescription(view, (CharSequence) value);
    }

    // True when the two descriptions differ.
    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        // TextUtils.equals compares contents and treats two nulls as equal, so null replacing null
        // is not a change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
