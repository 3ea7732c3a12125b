package app.di;

public final class ActivityComponentParams {
    public final AppComponent applicationComponent;
    public final ActivityCImpl activityComponent;

    /**
     * Keeps the application and activity components, the same pair a FragmentCImpl is built from.
     */
    public ActivityComponentParams(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl, ActivityCImpl activityCImpl) {
        this.applicationComponent = appComponent;
        this.activityComponent = activityCImpl;
    }
}
