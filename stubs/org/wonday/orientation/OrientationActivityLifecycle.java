// Stand-in for react-native-orientation-locker's lifecycle callbacks; they do nothing here.
package org.wonday.orientation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands out one shared instance whose seven lifecycle callbacks all ignore their arguments and do
 * nothing.
 */
public class OrientationActivityLifecycle implements Application.ActivityLifecycleCallbacks {
  private static final OrientationActivityLifecycle INSTANCE = new OrientationActivityLifecycle();

  public static OrientationActivityLifecycle getInstance() {
    return INSTANCE;
  }

  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
  public void onActivityStarted(Activity activity) {}
  public void onActivityResumed(Activity activity) {}
  public void onActivityPaused(Activity activity) {}
  public void onActivityStopped(Activity activity) {}
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  public void onActivityDestroyed(Activity activity) {}
}
