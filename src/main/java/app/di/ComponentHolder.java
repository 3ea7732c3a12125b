package app.di;

/**
 * Holds only the application component and adds no behaviour.
 */
public final class ComponentHolder {
    public final AppComponent applicationComponent;

    public ComponentHolder(AppComponent appComponent) {
        this.applicationComponent = appComponent;
    }
}
