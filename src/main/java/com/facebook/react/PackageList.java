package com.facebook.react;

import com.ReactNativeBlobUtil.ReactNativeBlobUtilPackage;
import com.emeraldsanto.encryptedstorage.RNEncryptedStoragePackage;
import com.facebook.react.shell.MainReactPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.rnfs.RNFSPackage;
import com.rssignaturecapture.RSSignatureCapturePackage;
import com.toyberman.RNSslPinningPackage;

import io.github.traviskn.rnuuidgenerator.RNUUIDGeneratorPackage;
import io.sentry.react.RNSentryPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's autolinked packages, as React Native's build generates this class into the app.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /** A new mutable list on every call, so the app may add its own packages. */
  public List<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new RNSslPinningPackage(),
      new ReactNativeBlobUtilPackage(),
      new RSSignatureCapturePackage(),
      new RNSentryPackage(),
      new RNEncryptedStoragePackage(),
      new ImagePickerPackage(),
      new CameraRollPackage(),
      new RNUUIDGeneratorPackage(),
      new RNFSPackage(),
      new RNDeviceInfo()
    ));
  }
}
