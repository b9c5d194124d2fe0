package protection;

/**
 * Stand-in for the protection runtime's bootstrap: init() loads the native stand-in built from
 * stubs/native, which binds app.display's native callbacks. Loading it again is harmless.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
        System.loadLibrary("protection");
    }
}
