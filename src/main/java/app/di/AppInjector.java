package app.di;

/**
 * BaseIntentionApp casts its component to this type to inject the application.
 */
public interface AppInjector {
    void injectApp();
}
