package app.miraren.core;

import android.app.Activity;
import android.os.Bundle;

import app.miraren.store.NotificationActionHandler;

/**
 * The last activity of every notification PendingIntent: it hands the press to
 * NotificationActionHandler and finishes without showing anything.
 */
public class NotificationReceiverActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationActionHandler.handleIntent(this, getIntent());
    finish();
  }
}
