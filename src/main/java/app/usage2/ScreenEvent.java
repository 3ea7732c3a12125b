/*
 * The screen state changes that ScreenListener.onScreenEvent receives.
 */
package app.usage2;

public enum ScreenEvent {
    UNLOCK,
    SCREEN_ON,
    SCREEN_OFF
}
