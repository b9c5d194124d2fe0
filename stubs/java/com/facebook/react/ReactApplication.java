package com.facebook.react;

/**
 * Stand-in for React Native's application type: it hands out the app's React host.
 */
public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
