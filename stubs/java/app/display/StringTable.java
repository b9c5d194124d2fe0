package app.display;

/**
 * Stand-in for the protection runtime's string table. The real strings live in its encrypted
 * table, which this source does not hold, and are not decoded here: get answers a placeholder of
 * its own for each index, the same for the same index and never the same for two indexes.
 * register and initStatics leave the declared values as they are.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String get(int index) {
        return "s" + index;
    }

    public static void register(Class<?> owner, int firstIndex) {
    }

    public static void initStatics(Class<?> owner, int firstIndex) {
    }
}
