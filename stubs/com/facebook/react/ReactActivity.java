// Stand-in for React Native's ReactActivity, here a plain Activity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // React Native's ReactActivity creates its delegate once, in its constructor.
    createReactActivityDelegate().loadApp();
  }
}
