/*
 * Called by AppLoopTicker on the main thread on every tick.
 */
package app.usage2;

public interface UsageTickCallback {
    void onTick();
}
