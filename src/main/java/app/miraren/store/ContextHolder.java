/*
 * Keeps one process-wide Context in a static field that other helpers read, so initialize must run
 * before them.
 */
package app.miraren.store;

import android.content.Context;

import app.miraren.core.Logger;
import app.display.StringTable;

public class ContextHolder {
  public static Context context;

  public static void initialize(Context context) {
    Logger.d(StringTable.get(1766), StringTable.get(1767));
    ContextHolder.context = context;
  }
}
