/*
 * Hosts the React Native app in one activity. It shows a splash screen before the React view
 * starts, builds the root view with gesture-handler support, and on Android 8 and later registers
 * a high-importance notification channel. Screen-capture blocking follows the "flagSecure" entry
 * in the "react-native" shared preferences, which is read again on create, resume and pause so a
 * value written in the meantime takes effect. Configuration changes are sent out again as an
 * "onConfigurationChanged" broadcast.
 */
package com.brisavel.lorealaccess;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
    /**
     * ReactActivityDelegate renders the JS component registered under this exact name, accent
     * included.
     */
    public String getMainComponentName() {
        return "L'Or\u00e9alAccess";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the splash covers the time the React view needs to load.
        SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        setFlagSecure();
        // Notification channels exist only from API 26 (O), and the channel is identified by its
        // id "500".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel androidChannel = new NotificationChannel("500","Virtual Coach", NotificationManager.IMPORTANCE_HIGH);
            androidChannel.setShowBadge(true);
            androidChannel.setDescription("Notifications");
            androidChannel.enableVibration(true);
            androidChannel.enableLights(true);
            // The first value is the wait before vibrating: wait 400 ms, vibrate 200 ms, then
            // pause 400 ms.
            androidChannel.setVibrationPattern(new long[]{ 400, 200, 400});
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(androidChannel);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setFlagSecure();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so the flag is current while the activity leaves the
        // foreground.
        setFlagSecure();
        super.onPause();
    }

    // Blocks screenshots and screen recording when the JS side has set "flagSecure" to "true"
    public final void setFlagSecure() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(
                "react-native",
                Context.MODE_PRIVATE
        );

        // A missing key reads as "false", so capture is allowed until the value is set, and any
        // string other than "true" clears the flag.
        String securePreferenceValue = preferences.getString("flagSecure", "false");

        if(securePreferenceValue.equals("true")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        // Only the root view is overridden, so that gesture-handler gestures work across the whole
        // React tree.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            public ReactRootView createRootView() {
                return new RNGestureHandlerEnabledRootView(MainActivity.this);
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration is Parcelable, so receivers of the "onConfigurationChanged" action get the
        // new configuration as the "newConfig" extra.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }
}
