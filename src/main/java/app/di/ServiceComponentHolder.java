/*
 * Hands out the service injector. service() ignores its Service and returns the same holder.
 * build() then creates a new StickyServiceInjector on the stored application component each time
 * it is called, so nothing specific to one service instance is kept.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds only the application component and builds the service injector from it.
 */
public final class ServiceComponentHolder implements ServiceComponentBuilder {
    public final AppComponent applicationComponent;

    public ServiceComponentHolder(AppComponent appComponent) {
        this.applicationComponent = appComponent;
    }

    @Override
    public final ServiceComponentHolder service(Service service) {
        return this;
    }

    @Override
    public final StickyServiceInjector build() {
        return new StickyServiceInjector(this.applicationComponent);
    }
}
