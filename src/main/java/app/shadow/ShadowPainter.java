/*
 * Holds a path and paints for drawing shadows, and derives key, ambient and spot shadow colors
 * from one base color. The constructor starts from black, so shadowPaint is black at alpha 0x44
 * until applyBaseColor is called again.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public static final int[] START_COLORS = new int[3];
    public static final float[] START_POSITIONS =  new float[]{ 0.0f, 0.5f, 1.0f };

    public static final int[] END_COLORS = new int[4];
    public static final float[] END_POSITIONS = new float[]{ 0.0f, 0.0f, 0.5f, 1.0f };

    public final Path path;
    public final Paint clearPaint;
    public final Paint shadowPaint;
    public final Paint blurPaint;
    public final Paint edgePaint;

    public int keyColor;
    public int ambientColor;
    public int spotColor;

    public ShadowPainter() {
        path = new Path();
        clearPaint = new Paint();
        shadowPaint = new Paint();

        // Must come after shadowPaint is created, because applyBaseColor sets its color.
        applyBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(blurPaint);
    }

    public final void applyBaseColor(int baseColor) {
        // Only the alpha changes: 0x44 (68 of 255) for key, 0x14 (20) for ambient and 0 for spot,
        // which makes spot fully transparent. Of the paints, only shadowPaint takes the new color.
        keyColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
        ambientColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
        spotColor = ColorUtils.setAlphaComponent(baseColor, 0);

        shadowPaint.setColor(keyColor);
    }
}
