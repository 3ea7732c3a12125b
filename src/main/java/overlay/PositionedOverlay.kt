package overlay

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.WindowManager

/**
 * Bounds are in layoutParams coordinates, as offsets from where the view first appeared on screen.
 */
open class PositionedOverlay(val view: View, val layoutParams: WindowManager.LayoutParams) {

    /**
     * The entire screen size.
     */
    private val screenSize =
        Size(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels,
        )

    /**
     * getIdentifier returns 0 when the dimen is absent, and getDimensionPixelSize then throws
     * Resources.NotFoundException.
     */
    private val statusBarHeight: Int = view.context.resources.let { res ->
        res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
    }

    val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private lateinit var originalLocation: Point
    private lateinit var bounds: Rect

    /**
     * Computes the bounds that keep the view on screen and below the status bar, then moves the view
     * to the top left corner of those bounds.
     */
    init {
        // Width and screen location are only valid after layout. Otherwise the same work is
        // deferred to LayoutListener.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            originalLocation = Point(location[0], location[1])

            // Example: a view at (100, 300), 200 wide, on a 1080x2400 screen with a 60 px status
            // bar gives left -100, top -240, right 780, bottom 2100.
            bounds = Rect(
                -originalLocation.x, // left
                -originalLocation.y + statusBarHeight, // top, don't let it overlap the status bar
                -originalLocation.x + screenSize.width - view.width, // right
                -originalLocation.y + screenSize.height // bottom
            )

            clampPosition(bounds.left, bounds.top)
            windowManager.updateViewLayout(view, layoutParams)
        } else {
            view.addOnLayoutChangeListener(LayoutListener(this))
        }
    }

    /**
     * Needs bounds to be set first, or lateinit throws. coerceIn throws if a minimum exceeds its
     * maximum, as with a view wider than the screen.
     */
    fun clampPosition(x: Int, y: Int) {
        layoutParams.x = x.coerceIn(
            bounds.left,
            bounds.right,
        )

        layoutParams.y = y.coerceIn(
            bounds.top,
            bounds.bottom,
        )
    }

    /**
     * Reading originalLocation before the bounds are computed throws.
     */
    override fun toString(): String = """
        Screen size: $screenSize.
        Status bar height: $statusBarHeight.
        For View: ${view.tag}, ${view.width}, ${view.height}.
        Original view location on screen: ${originalLocation.x}, ${originalLocation.y}.
        LayoutParams position: ${layoutParams.x}, ${layoutParams.y}.
        Bounds: $bounds.
    """.trimIndent()

    /**
     * When the view is first created, the window manager will add the view, but the view might not be
     * finished measuring and laying out yet at that point. The result is that the values for
     * [View.getWidth], [View.getHeight], [View.getLeft], [View.getRight] won't be set up yet. These
     * values are set after the view is laid out.
     *
     * So we perform the calculations above in the listener once the view has been laid out.
     */
    class LayoutListener(private val overlay: PositionedOverlay) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
            // Removed first so the bounds are computed once. Later layout passes don't move the
            // view.
            view.removeOnLayoutChangeListener(this)

            val location = IntArray(2)
            overlay.view.getLocationOnScreen(location)
            overlay.originalLocation = Point(location[0], location[1])

            overlay.bounds = Rect(
                -overlay.originalLocation.x, // left
                -overlay.originalLocation.y + overlay.statusBarHeight, // top, don't let it overlap the status bar
                -overlay.originalLocation.x + overlay.screenSize.width - overlay.view.width, // right
                -overlay.originalLocation.y + overlay.screenSize.height // bottom
            )

            overlay.clampPosition(overlay.bounds.left, overlay.bounds.top)
            overlay.windowManager.updateViewLayout(overlay.view, overlay.layoutParams)
        }
    }
}
