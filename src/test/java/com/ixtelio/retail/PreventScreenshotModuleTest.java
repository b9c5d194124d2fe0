/*
 * Calls the screenshot module's forbid and allow as JavaScript would, on the instance the running
 * React context holds. Each call is followed by idling the main looper, so any work posted there
 * has run before the checks. The tests then look at the MainActivity window's FLAG_SECURE bit and
 * at what each promise resolved or rejected with, both while the activity is alive and after it is
 * destroyed.
 */
package com.ixtelio.retail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import app.display.StringTable;

import com.facebook.react.bridge.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Screenshot blocking, as JavaScript calls it through the React host. */
@RunWith(RobolectricTestRunner.class)
public class PreventScreenshotModuleTest {
  /** JavaScript's side of the answer: what the module resolved or rejected with. */
  private static class RecordingPromise implements Promise {
    Object resolved;
    /**
     * Holds the code and then the message of a rejection.
     */
    String[] rejected;

    @Override
    public void resolve(Object value) {
      resolved = value;
    }

    @Override
    public void reject(String code, String message) {
      rejected = new String[] {code, message};
    }
  }

  /**
   * JUnit makes a new test instance per test, so each test gets its own started activity.
   */
  private final ActivityController<MainActivity> controller =
      Robolectric.buildActivity(MainActivity.class).setup();

  private PreventScreenshotModule module() {
    MainApplication app = (MainApplication) controller.get().getApplication();
    // Looking the module up by table string 37502 gets the instance the host registered, not a new
    // one.
    return (PreventScreenshotModule) app.getReactNativeHost().getReactInstanceManager()
        .getCurrentReactContext().getNativeModule(StringTable.get(37502));
  }

  private int windowFlags() {
    return controller.get().getWindow().getAttributes().flags;
  }

  @Test
  public void forbidThenAllowSetAndClearFlagSecure() {
    RecordingPromise forbidden = new RecordingPromise();
    module().forbid(forbidden);
    shadowOf(Looper.getMainLooper()).idle();
    // Only the FLAG_SECURE bit is compared; the window's other flags may vary.
    assertEquals(WindowManager.LayoutParams.FLAG_SECURE, windowFlags() & WindowManager.LayoutParams.FLAG_SECURE);
    assertEquals(StringTable.get(28944), forbidden.resolved);

    RecordingPromise allowed = new RecordingPromise();
    module().allow(allowed);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, windowFlags() & WindowManager.LayoutParams.FLAG_SECURE);
    assertEquals(StringTable.get(28929), allowed.resolved);
  }

  @Test
  public void rejectsOnceTheActivityIsDestroyed() {
    PreventScreenshotModule module = module();
    // Destroying the activity before the calls leaves the module with no activity to change.
    controller.pause().stop().destroy();
    RecordingPromise forbidden = new RecordingPromise();
    RecordingPromise allowed = new RecordingPromise();
    module.forbid(forbidden);
    module.allow(allowed);
    shadowOf(Looper.getMainLooper()).idle();

    assertNull(forbidden.resolved);
    // Each call rejects with its own code and message, and nothing is resolved.
    assertArrayEquals(new String[] {StringTable.get(28945), StringTable.get(28946)}, forbidden.rejected);
    assertArrayEquals(new String[] {StringTable.get(28930), StringTable.get(28931)}, allowed.rejected);
  }
}
