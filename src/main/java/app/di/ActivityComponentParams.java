/*
 * Fragment component builder that keeps the application and activity components and turns them
 * into a FragmentCImpl on build().
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponentParams implements FragmentComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityCImpl activityComponent;

    public ActivityComponentParams(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl, ActivityCImpl activityCImpl) {
        this.applicationComponent = appComponent;
        this.activityComponent = activityCImpl;
    }

    @Override
    public final ActivityComponentParams fragment(Fragment fragment) {
        // Returns itself so the call can chain into build(). The fragment is not stored, so every
        // FragmentCImpl from this builder is built the same way whatever fragment is given.
        return this;
    }

    @Override
    public final FragmentCImpl build() {
        return new FragmentCImpl(this.applicationComponent, this.activityComponent);
    }
}
