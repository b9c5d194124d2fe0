package com.facebook.react.bridge;

/**
 * Stand-in for React Native's native module: JavaScript finds it under getName().
 */
public interface NativeModule {
  String getName();
}
