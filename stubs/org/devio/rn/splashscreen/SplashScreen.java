// Stand-in for react-native-splash-screen: shows launch_screen in a dialog.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
  /**
   * The library builds the dialog via runOnUiThread; this runs inline.
   */
  public static void show(Activity activity) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
    dialog.setContentView(activity.getResources().getIdentifier("launch_screen", "layout", activity.getPackageName()));
    dialog.show();
  }
}
