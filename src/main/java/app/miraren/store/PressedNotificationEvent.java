package app.miraren.store;

import android.os.Bundle;

import app.miraren.core.model.NotificationModel;

/**
 * Posted sticky when a notification or one of its actions is pressed.
 */
public class PressedNotificationEvent {
  public final NotificationModel notification;
  public final Bundle extras;

  public PressedNotificationEvent(NotificationModel notification, Bundle extras) {
    this.notification = notification;
    this.extras = extras;
  }
}
