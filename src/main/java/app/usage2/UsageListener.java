/*
 * Receives an AppStat when the tracked app stops, starts or updates.
 */
package app.usage2;

public interface UsageListener {
    void onAppStarted(AppStat app);

    void onAppStopped(AppStat app);

    void onAppUpdated(AppStat app);
}
