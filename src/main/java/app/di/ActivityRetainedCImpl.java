/*
 * Retained component that holds the application component, creates one ActivityRetainedLifecycle
 * on demand and hands out activity component builders.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCImpl extends ViewModelInjectorBase {

    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl self = this;
    public Provider<ActivityRetainedLifecycle> retainedProvider;

    public ActivityRetainedCImpl(final AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck wraps SimpleProvider so that only the first get() creates a
        // RetainedLifecycleImpl; later calls on this component return that same instance.
        this.retainedProvider = DoubleCheck.provider(new SimpleProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedProvider.get();
    }

    @Override
    public final ComponentBuilderImpl activityComponentBuilder() {
        // A new builder on each call, each carrying this retained component along with the
        // application component.
        return new ComponentBuilderImpl(applicationComponent, self);
    }

    /**
     * Creates a new RetainedLifecycleImpl on every get(). T must be a supertype of
     * RetainedLifecycleImpl or the caller gets a ClassCastException.
     */
    public static final class SimpleProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
