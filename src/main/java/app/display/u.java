/*
 * Pre-draw listener that defers to native a(); a false result cancels the pending draw.
 */
package app.display;

import android.view.ViewTreeObserver;

public class u implements ViewTreeObserver.OnPreDrawListener {

    @Override
    public boolean onPreDraw() {
        return a();
    }

    public static native boolean a();
}
