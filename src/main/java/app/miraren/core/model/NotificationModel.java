package app.miraren.core.model;

import android.os.Bundle;

/**
 * A notification as its bundle describes it.
 */
public class NotificationModel {
  private final Bundle bundle;

  public NotificationModel(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * The notification's Android options, from its android bundle; empty options when it has none.
   */
  public NotificationAndroidModel getAndroid() {
    Bundle android = bundle.getBundle("android");
    return new NotificationAndroidModel(android != null ? android : new Bundle());
  }
}
