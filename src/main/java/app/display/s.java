/*
 * Runnable whose run method is implemented in native code, holding no Java state.
 */
package app.display;

public class s implements Runnable {
    @Override public native void run();
}
