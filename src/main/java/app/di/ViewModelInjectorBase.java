package app.di;

import component.ComponentMarker;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import scopes.RetainedScopeComponent;

/**
 * Declares no members. It only gathers the retained-scope and entry-point interfaces that
 * ActivityRetainedCImpl implements.
 */
public abstract class ViewModelInjectorBase implements RetainedScopeComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {
}
