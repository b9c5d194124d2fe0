package app.display;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * The protection runtime's callbacks, driven as Android drives them once the app has started; an
 * UnsatisfiedLinkError means a JNI name in the native library does not match its Java method.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    @Test
    public void callbacksReachTheNativeLibrary() {
        DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        displays.registerDisplayListener(new q(), new Handler(Looper.getMainLooper()));
        int displayId = ShadowDisplayManager.addDisplay("w100dp-h200dp");
        ShadowDisplayManager.changeDisplay(displayId, "w200dp-h100dp");
        ShadowDisplayManager.removeDisplay(displayId);

        View view = new View(RuntimeEnvironment.getApplication());
        view.getViewTreeObserver().addOnPreDrawListener(new u());
        assertFalse("drawing is cancelled", view.getViewTreeObserver().dispatchOnPreDraw());

        new Handler(Looper.getMainLooper()).post(new s());
        shadowOf(Looper.getMainLooper()).idle();
        v.a();
    }
}
