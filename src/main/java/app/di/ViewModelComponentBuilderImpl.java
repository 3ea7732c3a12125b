/*
 * Collects the inputs of a view model component and then builds it. Each build() call creates a
 * new ViewModelCImpl from the two components given to the constructor.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Carries only the application and retained components, the pair a ViewModelCImpl is built from.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = retainedCImpl;
    }

    @Override
    public final ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public final ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public final ViewModelCImpl build() {
        return new ViewModelCImpl(this.applicationComponent, this.activityRetainedComponent);
    }
}
