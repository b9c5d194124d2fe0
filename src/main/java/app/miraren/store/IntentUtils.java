/*
 * Helpers for starting activities and inspecting intents, built on a Context and its package
 * manager. startActivitySafely and resolveActivityClass read ContextHolder.context, so it must be
 * initialized first; canResolveIntent and getActivityName use only their arguments. Failures are
 * logged and become a null or false result rather than being thrown.
 */
package app.miraren.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.miraren.core.Logger;
import app.display.StringTable;

public class IntentUtils {
    /**
     * The activity is used only to reach its UI thread, while the start goes through
     * ContextHolder.context; if that is missing the warning is logged, the start is still posted,
     * and any exception from it is caught and logged.
     */
    public static void startActivitySafely(final Activity activity, final Intent intent) {
        if (activity != null) {
            final Context context = ContextHolder.context;
            if (context == null) {
                Logger.w(StringTable.get(1755), StringTable.get(1756));
            }
            activity.runOnUiThread(
                () -> {
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Logger.e(StringTable.get(1760), StringTable.get(1761), e);
                    }
                });
        } else {
            Logger.w(StringTable.get(1755), StringTable.get(1757));
        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        // Null inputs give false without touching the package manager.
        if (context == null || intent == null) {
            return false;
        }

        try {
            // True only if at least one activity can handle the intent.
            return context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        } catch (Exception e) {
            Logger.e(StringTable.get(1758), StringTable.get(1759), e);
            return false;
        }
    }

    /**
     * Returns the part of the component class name after the last separator from entry 1754; an
     * intent with no component or a name without the separator gives null.
     */
    public static String getActivityName(Intent i) {
        if (i == null) {
            return null;
        }

        try {
            String cName = i.getComponent().getClassName();
            int lastDotIndex = cName.lastIndexOf(StringTable.get(1754));
            if (lastDotIndex != -1) {
                return cName.substring(lastDotIndex + 1);
            }
        } catch (Exception e) {
            // Do nothing
        }

        return null;
    }

    public static Class<?> resolveActivityClass(String baseActivityName) {
        String activityName = null;

        // An explicit name is used unless it equals entry 1750, in which case the app's launcher
        // activity from the package manager stands in.
        if (baseActivityName != null && !baseActivityName.equals(StringTable.get(1750))) {
            activityName = baseActivityName;
        } else {
            String defaultActivityPath = ContextHolder.context.getPackageName();
            PackageManager pm = ContextHolder.context.getPackageManager();
            Intent defaultLauncherIntent = pm.getLaunchIntentForPackage(defaultActivityPath);
            if (defaultLauncherIntent != null && defaultLauncherIntent.getComponent() != null) {
                activityName = defaultLauncherIntent.getComponent().getClassName();
            }
        }

        if (activityName == null) {
            Logger.e(
                StringTable.get(1751),
                StringTable.get(1752));
            return null;
        }

        Class<?> clazz = null;

        try {
            clazz = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            // Do nothing
        }

        if (clazz == null) {
            // The message is formatted with the original argument, so in the launcher fallback it
            // shows that argument rather than the resolved name.
            Logger.e(
                StringTable.get(1751),
                String.format(
                    StringTable.get(1753),
                    baseActivityName));
        }

        return clazz;
    }
}
