// Stand-in for React Native's ReactActivityDelegate.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(mActivity);
  }

  /**
   * React Native's loadApp takes the component name as an argument.
   */
  void loadApp() {
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(
        ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager(),
        mMainComponentName);
    mActivity.setContentView(rootView);
  }
}
