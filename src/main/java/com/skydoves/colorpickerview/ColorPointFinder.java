package com.skydoves.colorpickerview;

import android.graphics.Color;
import android.graphics.Point;

/** A helper object class that find appropriate color coordinates. */
class ColorPointFinder {

  /**
   * Euclidean distance, truncated to int.
   */
  private static int distance(Point p0, Point p1) {
    int dx = Math.abs(p1.x - p0.x);
    int dy = Math.abs(p1.y - p0.y);
    // Example: (0, 0) to (3, 4) gives 5; (0, 0) to (2, 3) gives sqrt(13) ≈ 3.6, truncated to 3.
    return (int) Math.sqrt(dx * dx + dy * dy);
  }

  private static Point midpoint(Point p0, Point p1) {
    // Integer division truncates. Example: (5, 50) and (50, 50) give (27, 50).
    return new Point((p1.x + p0.x) / 2, (p1.y + p0.y) / 2);
  }

  /**
   * Binary search along the segment between start and end for the edge of the opaque area; stops
   * when the points are within 3 px.
   */
  private static Point findEdge(ColorPickerView pickerView, Point start, Point end) {
    // Each step halves the segment, so a 45 px start takes about four steps to get within 3 px.
    if (distance(start, end) <= 3) {
      return end;
    }

    Point middle = midpoint(start, end);
    // Midpoint transparent: boundary lies between it and end.
    if (pickerView.getColorFromBitmap(middle.x, middle.y) == Color.TRANSPARENT) {
      return findEdge(pickerView, middle, end);
    } else {
      return findEdge(pickerView, start, middle);
    }
  }

  /**
   * Returns the point if opaque; otherwise the nearest opaque point on the line toward the view
   * center.
   */
  protected static Point findColorPoint(ColorPickerView pickerView, Point colorPoint) {
    if (pickerView.getColorFromBitmap(colorPoint.x, colorPoint.y) != Color.TRANSPARENT) {
      return colorPoint;
    }

    // Uses the measured size, so the view must be measured first; before that this centre is (0,
    // 0).
    Point center = new Point(pickerView.getMeasuredWidth() / 2, pickerView.getMeasuredHeight() / 2);
    return findEdge(pickerView, colorPoint, center);
  }
}
