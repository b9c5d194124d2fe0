/*
 * Wraps an extras Bundle and parses its optional color string into a color int, returning null
 * when the key is missing.
 */
package app.miraren.store;

import android.graphics.Color;
import android.os.Bundle;

import app.display.StringTable;

public class ColorExtractor {
    public final Bundle extras;

    public ColorExtractor(Bundle extras) {
        this.extras = extras;
    }

    public Integer getColor() {
        if (extras.containsKey(StringTable.get(1801))) {
            return Color.parseColor(extras.getString(StringTable.get(1801)));
        }
        return null;
    }
}
