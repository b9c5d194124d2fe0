/*
 * Turns an incoming intent into app events. handleIntent reads an event type and notification data
 * from the intent's extras, builds a NotificationModel and an event bundle, then posts plain and
 * sticky events through EventDispatcher; for type 2 it also copies typed text and may cancel the
 * notification. Only types 1 and 2 have cases, so any other nonzero type passes through without
 * posting.
 */
package app.miraren.store;

import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import app.miraren.core.event.NotificationEvent;
import app.miraren.core.model.NotificationAndroidPressActionModel;
import app.miraren.core.model.NotificationModel;

import app.display.StringTable;

public class NotificationActionHandler {
    public static void handleIntent(Context context, Intent intent) {
        if (!intent.hasExtra(StringTable.get(1703))) {
            return;
        }

        // Other helpers read ContextHolder.context, so it is filled with the application context
        // when still unset.
        if (ContextHolder.context == null) {
            ContextHolder.initialize(context.getApplicationContext());
        }

        int type = intent.getIntExtra(StringTable.get(1704), 0);

        if (type == 0) {
            return;
        }

        Bundle notificationBundle = null;
        Bundle actionBundle = null;
        NotificationModel notificationModel = null;
        NotificationAndroidPressActionModel pressActionModel = null;
        Bundle eventBundle = new Bundle();
        String mainComponent;

        // Both handled types need the notification bundle; without it nothing is posted.
        if (type == 1 || type == 2) {
            notificationBundle = intent.getBundleExtra(StringTable.get(1703));
            actionBundle = intent.getBundleExtra(StringTable.get(1705));
            if (notificationBundle == null) {
                return;
            }

            notificationModel = new NotificationModel(notificationBundle);
        }

        switch (type) {
            case 1:
                if (actionBundle != null) {
                    pressActionModel = NotificationAndroidPressActionModel.fromBundle(actionBundle);
                    eventBundle.putBundle(StringTable.get(1705), pressActionModel.toBundle());
                }

                // The plain event goes out before the sticky ones, and the sticky events are
                // posted only when a press action was supplied.
                EventDispatcher.post(new NotificationEvent(1, notificationModel, eventBundle));

                if (pressActionModel != null) {
                    mainComponent = pressActionModel.getMainComponent();
                    EventDispatcher.postSticky(new PressedNotificationEvent(notificationModel, eventBundle));

                    if (mainComponent != null) {
                        EventDispatcher.postSticky(new MainComponentLaunchEvent(mainComponent));
                    }
                }
                break;
            case 2:
                if (actionBundle == null) {
                    return;
                }

                pressActionModel = NotificationAndroidPressActionModel.fromBundle(actionBundle);
                eventBundle.putBundle(StringTable.get(1705), pressActionModel.toBundle());
                // RemoteInput results, if any, carry text under entry 1706, which is copied as a
                // string into the event bundle under entry 1707.
                Bundle results = RemoteInput.getResultsFromIntent(intent);

                if (results != null) {
                    CharSequence responseText = results.getCharSequence(StringTable.get(1706));

                    if (responseText != null) {
                        eventBundle.putString(StringTable.get(1707), responseText.toString());
                    }
                }

                // With auto-cancel set, the notification is removed by the id in extra 1708; a
                // missing id defaults to 0.
                if (notificationModel.getAndroid().getAutoCancel()) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

                    final int notificationId = intent.getIntExtra(StringTable.get(1708), 0);
                    notificationManager.cancel(notificationId);
                }
                // Here the sticky event precedes the plain type 2 event, the reverse of the order
                // used for type 1.
                EventDispatcher.postSticky(new PressedNotificationEvent(notificationModel, eventBundle));

                EventDispatcher.post(new NotificationEvent(2, notificationModel, eventBundle));
                break;
        }
    }
}
