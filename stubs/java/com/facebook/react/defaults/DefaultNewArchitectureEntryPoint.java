package com.facebook.react.defaults;

/**
 * Stand-in for React Native's new-architecture entry point, which is never loaded here, so its
 * flags are off.
 */
public class DefaultNewArchitectureEntryPoint {
  public static boolean getFabricEnabled() {
    return false;
  }

  public static boolean getConcurrentReactEnabled() {
    return false;
  }
}
