/*
 * Builds one activity PendingIntent carrying a press id, an event type and keyed bundles.
 * createPendingIntent may build an app launch intent from the press-action config, always builds
 * an intent to NotificationReceiverActivity, stamps both with the same extras through putExtras,
 * and wraps them in a single PendingIntent.getActivities call. It reads ContextHolder.context, so
 * that must be set first.
 */
package app.miraren.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.miraren.core.Logger;
import app.miraren.core.NotificationReceiverActivity;
import app.miraren.core.model.NotificationAndroidPressActionModel;

import java.util.UUID;

import app.display.StringTable;

public class PendingIntentFactory {

    public static PendingIntent createPendingIntent(int pressId, Bundle config, int eventTypeValue,
        String[] keys, Bundle... extras) {
        Context context = ContextHolder.context;
        Intent launchIntent = null;
        if (config != null) {
            NotificationAndroidPressActionModel androidModel =
                NotificationAndroidPressActionModel.fromBundle(config);
            // A launch intent is built only when the config names a launch activity or a main
            // component; otherwise the receiver intent is sent alone.
            boolean includePressAction =
                androidModel != null && (androidModel.getLaunchActivity() != null
                    || androidModel.getMainComponent() != null);
            if (includePressAction) {
                try {
                    Intent baseLaunchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName());
                    String launchActivity = androidModel.getLaunchActivity();
                    // The package's launcher intent is kept unless there is none, or the requested
                    // activity is neither entry 1724 nor the launcher's own class.
                    boolean shouldUseCustomIntent = baseLaunchIntent == null ||
                        (!StringTable.get(1724).equals(launchActivity) &&
                        !baseLaunchIntent.getComponent().getClassName().equals(launchActivity));

                    if (launchActivity != null && shouldUseCustomIntent) {
                        Class<?> clazz = IntentUtils.resolveActivityClass(launchActivity);
                        baseLaunchIntent = new Intent(context, clazz);
                        baseLaunchIntent.setPackage(null);
                        baseLaunchIntent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    }

                    // setFlags replaces all flags, so a configured value other than -1 overrides
                    // the task flags set just above.
                    if (androidModel.getLaunchActivityFlags() != -1) {
                        baseLaunchIntent.setFlags(androidModel.getLaunchActivityFlags());
                    }

                    if (androidModel.getMainComponent() != null) {
                        baseLaunchIntent.putExtra(StringTable.get(1725), androidModel.getMainComponent());
                        // This sticky event is posted while the PendingIntent is built, not when
                        // it is later sent.
                        EventDispatcher.postSticky(new MainComponentLaunchEvent(androidModel.getMainComponent()));
                    }

                    launchIntent = baseLaunchIntent;
                } catch (Exception e) {
                    String msg = StringTable.get(1726) + pressId;
                    Logger.e(StringTable.get(1727), msg, e);
                }
            }
        }

        Intent receiverIntent = new Intent(context, NotificationReceiverActivity.class);

        putExtras(launchIntent, eventTypeValue, pressId, keys, extras);
        putExtras(receiverIntent, eventTypeValue, pressId, keys, extras);

        // A random request code keeps each PendingIntent distinct.
        Intent[] intentArray;
        final int requestCode = UUID.randomUUID().hashCode();

        // getActivities treats the last intent as the top of the back stack, so the receiver sits
        // above the launched app activity.
        if (launchIntent != null) {
            intentArray = new Intent[2];
            intentArray[0] = launchIntent;
            receiverIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentArray[1] = receiverIntent;
        } else {
            intentArray = new Intent[1];
            receiverIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intentArray[0] = receiverIntent;
        }

        // FLAG_MUTABLE lets the sender fill in extras such as RemoteInput results, and
        // FLAG_UPDATE_CURRENT replaces the extras of an equal existing PendingIntent.
        return PendingIntent.getActivities(
            context, requestCode, intentArray,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Writes the event type and press id, then pairs keys[i] with extras[i], giving a null String
     * to keys past the end of extras; keys {a, b, c} with one bundle give a that bundle and b and
     * c null, while bundles past keys.length are ignored. A null intent is skipped, which covers
     * the missing launch intent.
     */
    public static void putExtras(Intent intent, int eventTypeValue, int pressId,
        String[] keys, Bundle... extras) {
        if (intent == null) {
            return;
        }

        intent.putExtra(StringTable.get(1728), eventTypeValue);
        intent.putExtra(StringTable.get(1729), pressId);

        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];

            if (i <= extras.length - 1) {
                intent.putExtra(key, extras[i]);
            } else {
                intent.putExtra(key, (String) null);
            }
        }
    }
}
