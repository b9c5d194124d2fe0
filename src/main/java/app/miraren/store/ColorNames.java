/*
 * Builds, once at class load, a shared map from Android color ints to names taken from the string
 * table, so callers can look up a name for a color value.
 */
package app.miraren.store;

import android.graphics.Color;

import java.util.HashMap;

import app.display.StringTable;

public class ColorNames {
    public static final HashMap<Integer, String> colorNames = new HashMap<>();

    static {
        colorNames.put(Color.BLACK, StringTable.get(1776));
        colorNames.put(Color.DKGRAY, StringTable.get(1777));
        colorNames.put(Color.GRAY, StringTable.get(1778));
        colorNames.put(Color.LTGRAY, StringTable.get(1779));
        colorNames.put(Color.WHITE, StringTable.get(1780));
        colorNames.put(Color.RED, StringTable.get(1781));
        colorNames.put(Color.GREEN, StringTable.get(1782));
        colorNames.put(Color.BLUE, StringTable.get(1783));
        colorNames.put(Color.YELLOW, StringTable.get(1784));
        colorNames.put(Color.CYAN, StringTable.get(1785));
        colorNames.put(Color.MAGENTA, StringTable.get(1786));
        // Keys repeat from here on, and a put with a key already in the map replaces its value, so
        // for CYAN, MAGENTA, DKGRAY, GRAY, LTGRAY and GREEN the later entry is the name kept.
        colorNames.put(Color.CYAN, StringTable.get(1787));
        colorNames.put(Color.MAGENTA, StringTable.get(1788));
        colorNames.put(Color.DKGRAY, StringTable.get(1789));
        colorNames.put(Color.GRAY, StringTable.get(1790));
        colorNames.put(Color.LTGRAY, StringTable.get(1791));
        colorNames.put(Color.GREEN, StringTable.get(1792));
        // Literal keys are ARGB ints; 0xFF800000 splits into alpha 0xFF, red 0x80, green 0x00 and
        // blue 0x00.
        colorNames.put(0xFF800000, StringTable.get(1793));
        colorNames.put(0xFF000080, StringTable.get(1794));
        colorNames.put(0xFF808000, StringTable.get(1795));
        colorNames.put(0xFF800080, StringTable.get(1796));
        colorNames.put(0xFFC0C0C0, StringTable.get(1797));
        colorNames.put(0xFF008080, StringTable.get(1798));
    }
}
