package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Stand-in for Fresco's entry point, whose real pipeline needs its Android native libraries to
 * decode: initialize sets up the stand-in pipeline.
 */
public class Fresco {
  private static ImagePipeline imagePipeline;

  public static boolean hasBeenInitialized() {
    return imagePipeline != null;
  }

  public static void initialize(Context context) {
    imagePipeline = new ImagePipeline(context);
  }

  public static ImagePipeline getImagePipeline() {
    return imagePipeline;
  }
}
