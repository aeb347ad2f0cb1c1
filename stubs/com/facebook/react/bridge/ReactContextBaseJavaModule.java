// Stand-in for React Native's ReactContextBaseJavaModule.
package com.facebook.react.bridge;

/**
 * Skips React Native's BaseJavaModule superclass.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext mReactApplicationContext;

  protected ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    mReactApplicationContext = reactContext;
  }

  protected final ReactApplicationContext getReactApplicationContext() {
    return mReactApplicationContext;
  }
}
