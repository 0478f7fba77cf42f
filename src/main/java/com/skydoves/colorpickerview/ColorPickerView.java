package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** A view that shows its palette bitmap and reads colours off it. */
public class ColorPickerView extends ImageView {

  public ColorPickerView(Context context) {
    super(context);
  }

  /** The palette's colour under the view point (x, y), or Color.TRANSPARENT off the palette. */
  public int getColorFromBitmap(float x, float y) {
    if (!(getDrawable() instanceof BitmapDrawable)) {
      return Color.TRANSPARENT;
    }
    Matrix invert = new Matrix();
    // The image matrix maps bitmap pixels to view space, so its inverse takes a view point back to
    // bitmap pixels.
    getImageMatrix().invert(invert);
    // Padding is removed first because the image matrix works from the content area's origin.
    float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
    invert.mapPoints(point);
    Bitmap palette = ((BitmapDrawable) getDrawable()).getBitmap();
    int px = (int) point[0];
    int py = (int) point[1];
    // The floats are tested for negatives because the int cast truncates toward zero: -0.5 would
    // become 0 and be accepted.
    if (point[0] < 0 || point[1] < 0 || px >= palette.getWidth() || py >= palette.getHeight()) {
      return Color.TRANSPARENT;
    }
    return palette.getPixel(px, py);
  }
}
