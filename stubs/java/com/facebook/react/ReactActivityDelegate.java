package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for React Native's activity delegate: it sets a plain React root view as the
 * activity's content and tells the host's instance manager when the activity resumes or ends.
 */
public class ReactActivityDelegate {
  private final Activity activity;

  /** The main component is the JavaScript side's, which does not run here. */
  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
  }

  private ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  protected void onCreate(Bundle savedInstanceState) {
    activity.setContentView(new ReactRootView(activity));
  }

  protected void onResume() {
    getReactInstanceManager().onHostResume(activity);
  }

  protected void onDestroy() {
    getReactInstanceManager().onHostDestroy(activity);
  }
}
