package app.miraren.core.event;

import android.os.Bundle;

import app.miraren.core.model.NotificationModel;

/**
 * A notification event posted on the event bus; type 1 is a press, type 2 an action press.
 */
public class NotificationEvent {
  public final int type;
  public final NotificationModel notification;
  public final Bundle extras;

  public NotificationEvent(int type, NotificationModel notification, Bundle extras) {
    this.type = type;
    this.notification = notification;
    this.extras = extras;
  }
}
