/*
 * Each static method passes its tag, message and any throwable unchanged to android.util.Log, at
 * the level its name gives.
 */
package app.miraren.core;

import android.util.Log;

/**
 * The notification library's log calls, handed on to android.util.Log.
 */
public class Logger {
  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void w(String tag, String message) {
    Log.w(tag, message);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }

  public static void e(String tag, String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
