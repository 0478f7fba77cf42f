/*
 * Checks ColorPointFinder.findColorPoint on a laid-out ColorPickerView: an opaque point comes back
 * unchanged, while a transparent one moves toward the view centre until it lands on the opaque
 * edge, within the 3 px stopping distance and close to the straight line from start to centre.
 */
package com.skydoves.colorpickerview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.view.View.MeasureSpec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorPointTest {

  @Test
  fun transparentPointsMoveToTheOpaqueEdgeTowardTheCentre() {
    // 100 x 100 palette: opaque from 20 to 79 on both axes, a transparent margin around it.
    val palette = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    // Stride 60 at offset (20, 20) fills columns and rows 20 through 79 with blue.
    palette.setPixels(IntArray(60 * 60) { Color.BLUE }, 0, 60, 20, 20, 60, 60)
    val view = ColorPickerView(RuntimeEnvironment.getApplication())
    view.setImageBitmap(palette)
    // Measuring and laying out at exactly 100 by 100 makes the image matrix map view pixels one to
    // one onto the 100 by 100 bitmap and puts the centre at (50, 50).
    val exactly100 = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
    view.measure(exactly100, exactly100)
    view.layout(0, 0, 100, 100)

    val opaque = Point(30, 70)
    // An opaque point is returned as the very same object.
    assertSame(opaque, ColorPointFinder.findColorPoint(view, opaque))

    // (5, 50) should travel right along y = 50 to about (20, 50); (95, 95) diagonally to about
    // (79, 79).
    for ((start, edge) in listOf(Point(5, 50) to Point(20, 50), Point(95, 95) to Point(79, 79))) {
      val found = ColorPointFinder.findColorPoint(view, start)
      assertNotEquals(Color.TRANSPARENT, view.getColorFromBitmap(found.x.toFloat(), found.y.toFloat()))
      assertTrue("$found", Math.hypot((found.x - edge.x).toDouble(), (found.y - edge.y).toDouble()) <= 3)
      // On the line from the start point toward the centre (50, 50).
      val cross = (found.x - start.x) * (50 - start.y) - (found.y - start.y) * (50 - start.x)
      // The cross product divided by the start-to-centre length is the sideways drift: the bound 2
      // times about 63.6 allows about 2.8 px for (5, 50), whose length is 45, and 2 px for (95,
      // 95).
      assertTrue("$found", Math.abs(cross) <= 2 * Math.hypot(45.0, 45.0))
    }
    // A point left of the view maps to a negative bitmap x and reads as transparent.
    assertEquals(Color.TRANSPARENT, view.getColorFromBitmap(-1f, 50f))
  }
}
