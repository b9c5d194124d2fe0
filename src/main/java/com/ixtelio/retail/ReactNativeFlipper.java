package com.ixtelio.retail;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Both methods do nothing, so the initializeFlipper call in MainApplication.onCreate has no
 * effect.
 */
public class ReactNativeFlipper {
  public static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
