package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for SoLoader, whose real init needs a device's native library folder: init only
 * records that it ran.
 */
public class SoLoader {
  private static boolean initialized;

  public static void init(Context context, boolean nativeExopackage) {
    initialized = true;
  }
}
