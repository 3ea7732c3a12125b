/*
 * Gives StickyService its service component. generatedComponent() delegates to a
 * ServiceComponentManager bound to this service. onCreate injects the fields once and then runs
 * Service.onCreate.
 */
package base;

import android.app.Service;

import com.quaderia.intention.service.StickyService;

import app.di.ServiceInjectorBase;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for StickyService. onCreate fills the service's fields before StickyService reads them.
 */
public abstract class BaseForegroundService extends Service implements GeneratedComponentManager<Object> {

    public final ServiceComponentManager componentManager = new ServiceComponentManager(this);
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second onCreate from injecting again. The cast throws
        // ClassCastException for any subclass other than StickyService.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjectorBase) this.generatedComponent()).injectMembers((StickyService) this);
        }
        super.onCreate();
    }
}
