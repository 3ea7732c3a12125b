package app.di;

import android.app.Application;

import com.quaderia.intention.IntentionApp;

import component.ComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class BaseIntentionApp extends Application implements ComponentManager {

    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new dagger.hilt.android.internal.managers.e_2() {
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run only once, even if onCreate is entered again; it runs
        // before super.onCreate().
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement AppInjector, otherwise this cast throws
            // ClassCastException.
            AppInjector appInjector = (AppInjector) this.generatedComponent();
            // Throws ClassCastException unless this object is an IntentionApp.
            IntentionApp app = (IntentionApp) this;
            appInjector.injectApp();
        }
        super.onCreate();
    }
}
