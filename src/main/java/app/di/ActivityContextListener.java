/*
 * Injects the hosting MainActivity once, when its context first becomes available, using the
 * activity's component as a MainActivityInjector.
 */
package app.di;

import android.content.Context;

import com.quaderia.intention.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        // The flag is set before injecting, so a second context-available event does nothing, and
        // an injection that throws is not retried.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // Both casts assume a MainActivity whose component implements MainActivityInjector;
            // any other BaseActivity subclass throws ClassCastException here.
            MainActivityInjector activityComponent = (MainActivityInjector) baseActivity.generatedComponent();
            activityComponent.injectMainActivity((MainActivity) baseActivity);
        }
    }
}
