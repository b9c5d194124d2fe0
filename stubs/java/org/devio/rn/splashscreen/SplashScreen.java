package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the splash-screen library: a full-screen dialog of one solid colour over the
 * activity, until JavaScript (which does not run here) would hide it.
 */
public class SplashScreen {
  public static void show(Activity activity) {
    View background = new View(activity);
    background.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
    Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
    dialog.setContentView(background);
    dialog.setCancelable(false);
    dialog.show();
  }
}
