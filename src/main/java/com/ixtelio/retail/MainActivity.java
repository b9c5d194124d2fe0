/*
 * Hosts the React Native UI: the activity delegate renders the JS component named by string table
 * entry 1052, with Fabric and concurrent rendering settings taken from
 * DefaultNewArchitectureEntryPoint, and a splash screen is shown during creation.
 */
package com.ixtelio.retail;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.shell.MainReactPackage;
import com.rnfs.RNFSPackage;
import com.toyberman.RNSslPinningPackage;

import java.util.Arrays;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreen;

import app.display.StringTable;

public class MainActivity extends ReactActivity {

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled(), DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      SplashScreen.show(this);
      // Passing null instead of savedInstanceState makes the activity start fresh rather than
      // restore saved view state.
      super.onCreate(null);
  }

  protected List<ReactPackage> getPackages() {
    return Arrays.asList(
      new MainReactPackage(),
      new RNFSPackage(),
      new RNSslPinningPackage()
    );
  }

  @Override
  protected String getMainComponentName() {
    return StringTable.get(1052);
  }
}
