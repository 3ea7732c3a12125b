package app.di;

import injection.InstanceProvider;
import retained.RetainedScope;
import scoping.ScopedProvider;
import viewmodel.RetainedScopeImpl;

public final class ActivityRetainedCImpl extends ViewModelInjectorBase {

    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl self = this;
    public InstanceProvider<RetainedScope> retainedProvider;

    /**
     * Called once per retained component; the retained scope provider is set up here.
     */
    public ActivityRetainedCImpl(final AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedProvider = ScopedProvider.of(new SimpleProvider<>());
    }

    @Override
    public final RetainedScope getActivityRetainedLifecycle() {
        return retainedProvider.get();
    }

    @Override
    public final ComponentBuilderImpl activityComponentBuilder() {
        // Each call returns a new builder bound to this retained component.
        return new ComponentBuilderImpl(applicationComponent, self);
    }

    /**
     * Creates a new RetainedScopeImpl on every get(). T must be a supertype of RetainedScopeImpl
     * or the caller gets a ClassCastException.
     */
    public static final class SimpleProvider<T> implements InstanceProvider<T> {
        @Override
        public final T get() {
            return (T) new RetainedScopeImpl();
        }
    }
}
