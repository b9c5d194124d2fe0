package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/**
 * Stand-in for Fresco's decoded image: the Bitmap it holds.
 */
public class CloseableImage {
  private final Bitmap bitmap;

  public CloseableImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getUnderlyingBitmap() {
    return bitmap;
  }
}
