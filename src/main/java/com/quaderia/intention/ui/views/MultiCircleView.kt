/*
 * Draws up to three concentric stroked circles centred in the view, each smaller than the last by
 * a fixed spacing. Stroke width and spacing derive from 1 dp and the colour from the theme's
 * colorOnSurface; setNumCircles changes the count and redraws.
 */
package com.quaderia.intention.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quaderia.intention.R
import kotlin.math.min
import app.detect.ThemeAttrKt
import util.dpToPx

class MultiCircleView @JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
  private val paint = Paint()
  private var numCircles: Int = 3

  private val strokeWidth: Float = context.dpToPx(1f)
  private val circleSpacing: Float = (strokeWidth * 5)
  private val circleColor: Int = ThemeAttrKt.resolveThemeAttr(context, R.attr.colorOnSurface)

  init {
    paint.color = circleColor
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    paint.isAntiAlias = true
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val cx = width / 2
    val cy = height / 2
    // Example: a 200x120 px view with a 3 px stroke gives 60 - 3 = 57, and with 15 px spacing,
    // radii of 57, 42 and 27.
    val radius = (min(width, height) / 2 - paint.strokeWidth)

    for (i in 0 until numCircles) {
      canvas.drawCircle(
        cx.toFloat(),
        cy.toFloat(),
        (radius - i * circleSpacing),
        paint
      )
    }
  }

  /**
   * Set the number of circles to draw (between 0 and 3)
   */
  fun setNumCircles(num: Int) {
    // Negative counts throw IllegalArgumentException; counts above 3 are clamped to 3.
    require(num >= 0)
    this.numCircles = min(num, 3)
    invalidate()
  }
}
