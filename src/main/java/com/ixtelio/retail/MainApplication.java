/*
 * Sets up the React Native application process. A DefaultReactNativeHost subclass, returned by
 * getReactNativeHost, supplies the JS main module name, the autolinked package list plus
 * CustomPreventScreenshotPackage, and the developer-support, new-architecture and Hermes switches.
 * onCreate loads native libraries, starts an asynchronous security provider update and creates the
 * React instance manager.
 */
package com.ixtelio.retail;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage;
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.rnfs.RNFSPackage;
import com.rssignaturecapture.RSSignatureCapturePackage;
import com.toyberman.RNSslPinningPackage;

import io.github.traviskn.rnuuidgenerator.RNUUIDGeneratorPackage;
import io.sentry.react.RNSentryPackage;

import java.util.Arrays;
import java.util.List;

import protection.Bootstrap;
import app.display.StringTable;

public class MainApplication extends MultiDexApplication implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new DefaultReactNativeHost(this) {
        static {
          // Bootstrap.init runs when this host subclass is first loaded, during field
          // initialization of the first MainApplication instance, which comes after the outer
          // class's own static call.
          Bootstrap.init();
        }

        @Override
        protected String getJSBundleFile() {
          return super.getJSBundleFile();
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support follows BuildConfig.DEBUG, which is false here.
          return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new CustomPreventScreenshotPackage());
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return StringTable.get(20249);
        }

        @Override
        protected boolean isNewArchEnabled() {
          return BuildConfig.IS_NEW_ARCHITECTURE_ENABLED;
        }

        @Override
        protected Boolean isHermesEnabled() {
          // Hermes is enabled regardless of build settings.
          return true;
        }
      };

  static {
    Bootstrap.init();
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  protected List<ReactPackage> getPackages() {
    return Arrays.asList(
      new MainReactPackage(),
      new RNSslPinningPackage(),
      new ReactNativeBlobUtilPackage(),
      new RSSignatureCapturePackage(),
      new ReactNativeBlobUtilPackage(),
      new RNSentryPackage(),
      new RNEncryptedStoragePackage(),
      new ImagePickerPackage(),
      new CameraRollPackage(),
      new RNUUIDGeneratorPackage(),
      new RNFSPackage(),
      new RNDeviceInfo()
    );
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialized before React Native loads its native libraries.
    SoLoader.init(this, /* native exopackage */ false);
    upgradeSecurityProvider();
    // The argument is evaluated first, so getReactInstanceManager creates the React instance
    // manager here even though the called method's body is empty.
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }

  // Updates the security provider through Google Play services; shows an error notification if that fails.
  private void upgradeSecurityProvider() {
    ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
      @Override
      public void onProviderInstalled() {}

      @Override
      public void onProviderInstallFailed(int errorCode, Intent intent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // The installer's error code is passed on so Play services shows the notification matching
        // that failure.
        availability.showErrorNotification(MainApplication.this, errorCode);
      }
    });
  }

  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
