package com.ixtelio.retail;

import app.display.StringTable;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = null;
  public static final String BUILD_TYPE = null;
  public static final String VERSION_NAME = null;
  public static final int VERSION_CODE = 0;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = false;

  // Initializes this class's static fields when the class is loaded.
  static {
    StringTable.initStatics(BuildConfig.class, 562);
  }
}
