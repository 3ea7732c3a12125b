/*
 * Base Application that lazily creates one AppComponent around an ApplicationModule wrapping
 * itself. It injects the app once in onCreate, before the platform's onCreate runs.
 */
package app.di;

import android.app.Application;

import com.quaderia.intention.IntentionApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseIntentionApp extends Application implements GeneratedComponentManager<Object> {

    public boolean injected = false;
    /**
     * ApplicationComponentManager calls this supplier only when it first needs a component, which
     * here is the generatedComponent() call in onCreate.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationModule(BaseIntentionApp.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run per application instance, even if onCreate is
        // entered again.
        if (!this.injected) {
            this.injected = true;
            AppInjector appInjector = (AppInjector) this.generatedComponent();
            IntentionApp app = (IntentionApp) this;
            appInjector.injectApp();
        }
        super.onCreate();
    }
}
