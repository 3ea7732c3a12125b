package app.di;

import com.quaderia.intention.ui.dialog.DialogActivity_GeneratedInjector;

import component.ComponentMarker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import viewmodel.ViewModelFactories;

/**
 * Declares no members. It only joins the injector and entry-point interfaces that ActivityCImpl
 * implements.
 */
public abstract class ActivityInjectorBase implements MainActivityInjector, DialogActivity_GeneratedInjector,
        ViewModelFactories.ActivityFactoryEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ComponentMarker {
}
