// Stand-in for React Native's ReactInstanceManager; no JavaScript engine runs here.
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Context mApplicationContext;
  private final List<ReactPackage> mPackages;
  private List<NativeModule> mNativeModules;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    mApplicationContext = applicationContext;
    mPackages = packages;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  public List<NativeModule> getNativeModules() {
    return mNativeModules;
  }

  /**
   * Builds modules synchronously, once; React Native builds its context on a background thread and
   * loads the bundle.
   */
  void createReactContext() {
    if (mNativeModules == null) {
      ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
      mNativeModules = new ArrayList<>();
      for (ReactPackage reactPackage : mPackages) {
        mNativeModules.addAll(reactPackage.createNativeModules(reactContext));
      }
    }
  }
}
