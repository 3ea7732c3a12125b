package drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Forwards drawing, sizing and state calls to the wrapped drawable. It re-raises that drawable's
 * invalidate and schedule requests as its own, so they reach this wrapper's callback.
 */
public class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        Drawable drawable2 = this.drawable;
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        // A null drawable is stored as is; every forwarding method below then dereferences it and
        // throws NullPointerException.
        this.drawable = drawable;
        // Registering as callback is what routes the wrapped drawable's invalidate and schedule
        // requests into the three callback methods of this class.
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    /**
     * Returns the wrapped drawable's current drawable, never this wrapper.
     */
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

    public final boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    public final int[] getState() {
        return this.drawable.getState();
    }

    public final Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * The source argument is ignored: any drawable using this callback invalidates the whole
     * wrapper.
     */
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.drawable);
    }

    public final boolean isStateful() {
        return this.drawable.isStateful();
    }

    public final void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * Keeps the wrapped bounds equal to this wrapper's; without it the wrapped drawable would draw
     * at its old bounds.
     */
    public final void onBoundsChange(Rect rect) {
        this.drawable.setBounds(rect);
    }

    /**
     * The wrapped drawable's result is passed on, so a redraw happens only when its level change
     * needs one.
     */
    public final boolean onLevelChange(int i) {
        return this.drawable.setLevel(i);
    }

    /**
     * Scheduling is re-issued under this wrapper, so it goes through this wrapper's own callback.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    public final void setAlpha(int i) {
        this.drawable.setAlpha(i);
    }

    public final void setAutoMirrored(boolean z) {
        DrawableCompat.setAutoMirrored(this.drawable, z);
    }

    public final void setChangingConfigurations(int i) {
        this.drawable.setChangingConfigurations(i);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    public final void setDither(boolean z) {
        this.drawable.setDither(z);
    }

    public final void setFilterBitmap(boolean z) {
        this.drawable.setFilterBitmap(z);
    }

    public void setHotspot(float f, float f2) {
        DrawableCompat.setHotspot(this.drawable, f, f2);
    }

    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        DrawableCompat.setHotspotBounds(this.drawable, i, i2, i3, i4);
    }

    public boolean setState(int[] iArr) {
        return this.drawable.setState(iArr);
    }

    public final void setTint(int i) {
        DrawableCompat.setTint(this.drawable, i);
    }

    public final void setTintList(ColorStateList colorStateList) {
        DrawableCompat.setTintList(this.drawable, colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(this.drawable, mode);
    }

    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.drawable.setVisible(z, z2);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
