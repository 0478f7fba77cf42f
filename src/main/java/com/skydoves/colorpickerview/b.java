package com.skydoves.colorpickerview;

import android.graphics.Color;
import android.graphics.Point;

/** A helper object class that find appropriate color coordinates. */
class b {

  /**
   * Euclidean distance, truncated to int.
   */
  private static int d(Point p0, Point p1) {
    int dx = Math.abs(p1.x - p0.x);
    int dy = Math.abs(p1.y - p0.y);
    return (int) Math.sqrt(dx * dx + dy * dy);
  }

  private static Point b(Point p0, Point p1) {
    return new Point((p1.x + p0.x) / 2, (p1.y + p0.y) / 2);
  }

  /**
   * Binary search along the segment between f and s for the edge of the opaque area; stops when
   * the points are within 3 px.
   */
  private static Point a(ColorPickerView pickerView, Point f, Point s) {
    if (d(f, s) <= 3) {
      return s;
    }

    Point b = b(f, s);
    // Midpoint transparent: boundary lies between it and s.
    if (pickerView.getColorFromBitmap(b.x, b.y) == Color.TRANSPARENT) {
      return a(pickerView, b, s);
    } else {
      return a(pickerView, f, b);
    }
  }

  /**
   * Returns the point if opaque; otherwise the nearest opaque point on the line toward the view
   * center.
   */
  protected static Point c(ColorPickerView pickerView, Point colorPoint) {
    if (pickerView.getColorFromBitmap(colorPoint.x, colorPoint.y) != Color.TRANSPARENT) {
      return colorPoint;
    }

    Point center = new Point(pickerView.getMeasuredWidth() / 2, pickerView.getMeasuredHeight() / 2);
    return a(pickerView, colorPoint, center);
  }
}
