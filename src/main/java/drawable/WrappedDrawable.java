/*
 * Drawable that forwards drawing, sizing, state, tint, alpha and level calls to one wrapped
 * drawable. It registers itself as that drawable's callback, so invalidation and scheduling
 * requests from the inner drawable are re-issued as the wrapper's own.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        Drawable previous = this.drawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            // Making the wrapper the inner drawable's callback routes that drawable's invalidate,
            // schedule and unschedule requests to the three callback methods below.
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    public final Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    public final boolean getPadding(Rect padding) {
        return this.drawable.getPadding(padding);
    }

    public final int[] getState() {
        return this.drawable.getState();
    }

    public final Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * Whatever drawable asks, the wrapper invalidates itself, which passes the request on to the
     * wrapper's own callback, such as a hosting view.
     */
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        // DrawableCompat is used so the call works on platform levels where Drawable lacks
        // auto-mirroring.
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    public final boolean isStateful() {
        return this.drawable.isStateful();
    }

    public final void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    public final void onBoundsChange(Rect bounds) {
        // Bounds set on the wrapper are copied to the inner drawable, so it draws in the same
        // rectangle.
        this.drawable.setBounds(bounds);
    }

    public final boolean onLevelChange(int level) {
        // Returns the inner drawable's answer, so a level change triggers a redraw only if the
        // wrapped drawable reports a change.
        return this.drawable.setLevel(level);
    }

    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // The runnable is scheduled under the wrapper, so the wrapper's own callback controls the
        // timing; the drawable argument is not used.
        scheduleSelf(runnable, when);
    }

    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    public final void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.drawable, mirrored);
    }

    public final void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    public final void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    public final void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    public void setHotspot(float x, float y) {
        // Hotspot and tint calls go through DrawableCompat, which forwards them in a way that
        // works on older platform levels.
        DrawableCompat.setHotspot(this.drawable, x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    public boolean setState(int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    public final void setTint(int tintColor) {
        DrawableCompat.setTint(this.drawable, tintColor);
    }

    public final void setTintList(ColorStateList tint) {
        DrawableCompat.setTintList(this.drawable, tint);
    }

    public final void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.drawable, tintMode);
    }

    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Mirrors scheduleDrawable: the runnable is removed from the wrapper's own schedule.
        unscheduleSelf(runnable);
    }
}
