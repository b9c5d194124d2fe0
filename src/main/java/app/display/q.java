package app.display;

import android.hardware.display.DisplayManager;

// Class and method names are bound to the native library through JNI.
public class q implements DisplayManager.DisplayListener {

    /**
     * Added, removed and changed events go to c, b and a respectively; keep that pairing intact.
     */
    @Override
    public void onDisplayAdded(int displayId) {
        c(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        b(displayId);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        a(displayId);
    }

    public static native void c(int displayId);
    public static native void b(int displayId);
    public static native void a(int displayId);
}
