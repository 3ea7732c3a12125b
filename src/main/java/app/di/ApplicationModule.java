package app.di;

import android.content.Context;

/**
 * Holds the application context that the components build their objects on.
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
