/*
 * Builds ActivityCImpl instances. activity() returns the builder without storing the activity, so
 * each build() depends only on the two components given here.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Carries only the application and retained components.
 */
public final class ComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ComponentBuilderImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = retainedCImpl;
    }

    @Override
    public final ComponentBuilderImpl activity(Activity activity) {
        return this;
    }

    @Override
    public final ActivityCImpl build() {
        // Every build() makes a new ActivityCImpl; two activities never share one.
        return new ActivityCImpl(this.applicationComponent, this.activityRetainedComponent);
    }
}
