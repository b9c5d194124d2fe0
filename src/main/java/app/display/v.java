/*
 * Holds one static native method, a, with no Java-side state.
 */
package app.display;

public class v {
    public static native void a();
}
