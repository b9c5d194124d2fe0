package app.miraren.core.model;

import android.os.Bundle;

/**
 * A notification's Android options.
 */
public class NotificationAndroidModel {
  private final Bundle bundle;

  public NotificationAndroidModel(Bundle bundle) {
    this.bundle = bundle;
  }

  /** Whether a press dismisses the notification; not set when absent. */
  public boolean getAutoCancel() {
    return bundle.getBoolean("autoCancel", false);
  }
}
