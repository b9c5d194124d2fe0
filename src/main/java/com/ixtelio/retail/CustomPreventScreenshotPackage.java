/*
 * Gives the React host one native module, a PreventScreenshotModule built on the context it is
 * handed, in a new list on each call.
 */
package com.ixtelio.retail;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers PreventScreenshotModule with the React host.
 */
public class CustomPreventScreenshotPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    modules.add(new PreventScreenshotModule(reactContext));
    return modules;
  }
}
