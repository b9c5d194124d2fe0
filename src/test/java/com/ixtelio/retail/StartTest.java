/*
 * Starts MainActivity as the launcher would and checks that the app comes up. It expects
 * MainApplication as the application, a dialog showing, a ReactRootView as the first child of the
 * content view, and the screenshot module registered with the running React context.
 */
package com.ixtelio.retail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, as the launcher opens it; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  @Test
  public void startsTheAppWithSplashRootViewAndScreenshotModule() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs work posted during startup before anything is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof ReactRootView);
    // A module built with a null context is used only to get the name to look up.
    String moduleName = new PreventScreenshotModule(null).getName();
    assertNotNull(((ReactApplication) activity.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext().getNativeModule(moduleName));
  }
}
