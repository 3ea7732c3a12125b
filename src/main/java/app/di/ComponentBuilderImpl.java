package app.di;

import builders.ComponentBuilder;

/**
 * Carries only the application and retained components and declares no methods of its own.
 */
public final class ComponentBuilderImpl implements ComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ComponentBuilderImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = retainedCImpl;
    }
}
