package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the view that React Native renders the app's components into; it stays empty
 * here, as no JavaScript runs.
 */
public class ReactRootView extends FrameLayout {
  public ReactRootView(Context context) {
    super(context);
  }
}
