/*
 * Abstract root type of the activity component, gathering the injector and entry-point interfaces
 * so that one ActivityCImpl can be cast to any of them, as ActivityContextListener does with
 * MainActivityInjector.
 */
package app.di;

import com.quaderia.intention.ui.dialog.DialogActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase implements MainActivityInjector, DialogActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent, GeneratedComponent {
}
