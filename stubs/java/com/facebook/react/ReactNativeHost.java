package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Stand-in for React Native's host: it builds one instance manager from the app's packages. No
 * JavaScript runs here (React Native's engine and native code cannot run on the JVM).
 */
public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(application, getPackages());
    }
    return reactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected abstract String getJSMainModuleName();

  protected String getJSBundleFile() {
    return null;
  }
}
