/*
 * Returns the AlarmManager system service from ContextHolder.context, which must already be set.
 */
package app.miraren.store;

import android.app.AlarmManager;

import app.display.StringTable;

public class AlarmManagerHelper {
  public static AlarmManager getAlarmManager() {
    return (AlarmManager) ContextHolder.context.getSystemService(StringTable.get(1805));
  }
}
