package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Holds only the application component and builds the retained component from it.
 */
public final class ComponentHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent applicationComponent;

    public ComponentHolder(AppComponent appComponent) {
        this.applicationComponent = appComponent;
    }

    @Override
    public final ActivityRetainedCImpl build() {
        return new ActivityRetainedCImpl(this.applicationComponent);
    }
}
