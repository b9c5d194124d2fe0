/*
 * Exposes two promise-based methods to JavaScript that set or clear FLAG_SECURE on the current
 * activity's window, which blocks or permits screenshots of it. Both run on the UI thread, resolve
 * with a string table message on success and reject with a code and message on any exception.
 */
package com.ixtelio.retail;

import android.view.WindowManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

import app.display.StringTable;

public class PreventScreenshotModule extends ReactContextBaseJavaModule {
  private static final String PREVENT_SCREENSHOT_ERROR_CODE = null;

  private final ReactApplicationContext reactContext;

  // Initializes this class's static fields when the class is loaded.
  static {
    StringTable.initStatics(PreventScreenshotModule.class, 2387);
  }

  PreventScreenshotModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @ReactMethod
  public void forbid(final Promise promise) {
    // Window flags are changed on the UI thread, so the promise settles from there, after the
    // method has already returned.
    UiThreadUtil.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {
              // A missing current activity throws here, and the catch turns that into a rejection.
              getCurrentActivity()
                  .getWindow()
                  .addFlags(WindowManager.LayoutParams.FLAG_SECURE);

              promise.resolve(
                  StringTable.get(28944));
            } catch (Exception e) {
              promise.reject(
                      StringTable.get(28945),
                      StringTable.get(28946));
            }
          }
        });
  }

  @ReactMethod
  public void allow(final Promise promise) {
    UiThreadUtil.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {
              getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
              promise.resolve(StringTable.get(28929));
            } catch (Exception e) {
              promise.reject(
                      StringTable.get(28930),
                      StringTable.get(28931));
            }
          }
        });
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under the name from string table entry 37502.
    return StringTable.get(37502);
  }
}
