package com.ixtelio.retail;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * initializeFlipper does nothing, so its call in MainApplication.onCreate has no effect.
 */
public class ReactNativeFlipper {
  public static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
