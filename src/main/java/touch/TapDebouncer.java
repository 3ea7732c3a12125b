package touch;

/**
 * Tells a double tap from a single one for DialogTouchListener: onAccepted runs on each release,
 * with ready set when the release before it came at most 300 ms earlier.
 */
public abstract class TapDebouncer {
    public long lastTapTime;
    public boolean ready;

    public abstract void onAccepted();
}
