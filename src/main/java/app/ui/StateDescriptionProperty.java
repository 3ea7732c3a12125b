package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.quaderia.intention.R;

import app.ui.b0_2;

/**
 * Property for {@link View} to store a CharSequence value, which
 * is used as the state description of a View.
 **/
public final class StateDescriptionProperty extends b0_2.b_2 {
    // Tag key under which the state description is stored.
    static final int STATE_DESCRIPTION_TAG_KEY = R.id.tag_state_description;

    public StateDescriptionProperty() {
        super(STATE_DESCRIPTION_TAG_KEY, CharSequence.class, 64, Build.VERSION_CODES.R);
    }

    @Override
    public final Object b(View view) {
        return b0_2.o_2.a(view);
    }

    @Override
    public final void c(View view, Object value) {
        // Any value that isn't a CharSequence throws ClassCastException here.
        b0_2.o_2.b(view, (CharSequence) value);
    }

    // True when the two descriptions differ.
    @Override
    public final boolean f(Object oldValue, Object newValue) {
        // TextUtils.equals compares contents and treats two nulls as equal, so null replacing null
        // is not a change.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
