package app.miraren.core.model;

import android.os.Bundle;

/**
 * What a press on a notification or one of its actions opens.
 */
public class NotificationAndroidPressActionModel {
  private final Bundle bundle;

  private NotificationAndroidPressActionModel(Bundle bundle) {
    this.bundle = bundle;
  }

  public static NotificationAndroidPressActionModel fromBundle(Bundle bundle) {
    return new NotificationAndroidPressActionModel(bundle);
  }

  public Bundle toBundle() {
    return (Bundle) bundle.clone();
  }

  public String getMainComponent() {
    return bundle.getString("mainComponent");
  }

  public String getLaunchActivity() {
    return bundle.getString("launchActivity");
  }

  /** The launch intent's flags, or -1 when the press action gives none. */
  public int getLaunchActivityFlags() {
    return bundle.getInt("launchActivityFlags", -1);
  }
}
