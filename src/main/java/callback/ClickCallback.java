package callback;

/**
 * The click listener a binding hands to a view for an onClick expression; the click is passed back
 * to the binding that created it.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickCallbackHandler mListener;

    public ClickCallback(ClickCallbackHandler listener) {
        mListener = listener;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Each binding here has one onClick expression, with source id 1.
        mListener._internalCallbackOnClick(1, callbackArg_0);
    }

    public interface ClickCallbackHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
