/*
 * Robolectric tests check what start-up leaves behind: lifecycle callbacks, the file provider
 * authority, extracted content, the pinned network client, the splash dialog and root view, the
 * notification channel, FLAG_SECURE handling, configuration broadcasts and the external player
 * intent. Both fields read from one application and its lazily created ReactInstanceManager. Tests
 * must build MainActivity before reading native modules, because only then are they created.
 */
package com.brisavel.lorealaccess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.*;
import com.docebo.dcdplayer.DcdPlayerPackage;
import com.docebo.reactnative.videoplayer.VideoPlayerPackage;
import com.facebook.react.*;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import java.io.File;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.util.*;
import java.util.function.Supplier;
import javax.net.ssl.SSLPeerUnverifiedException;
import okhttp3.*;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.wonday.orientation.OrientationActivityLifecycle;
import support.externalplayer.ExternalPlayerPackage;
import support.externalplayer.ExternalPlayerPackage.ExternalPlayerModule;

// The app as Robolectric starts it: MainApplication from the manifest, then MainActivity.
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * getReactInstanceManager creates the manager on its first call and then returns the same one,
   * which is why the assertSame in the launch test can hold.
   */
  private final ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();

  @Test
  public void startRegistersCallbacksAndExtractsContent() throws Exception {
    // Reads Application's private list of registered callbacks through reflection, because no
    // public getter exposes it.
    List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
    assertTrue(callbacks.contains(OrientationActivityLifecycle.getInstance()));
    assertEquals("com.brisavel.lorealaccess.provider", app.getFileProviderAuthority());
    assertTrue(new File(app.getFilesDir(), "LMSContent/player/player.js").isFile());
    File index = new File(app.getFilesDir(), "LMSContent/index.html");
    String extracted = Files.readString(index.toPath());
    // Overwrites the extracted file so the next calls show whether unzipAsset writes. A missing
    // asset must log under the MainApplication tag and leave "changed" in place, while dcd.zip
    // must restore the original text.
    Files.writeString(index.toPath(), "changed");
    MainApplication.unzipAsset(app, "missing.zip", "/");
    assertFalse(ShadowLog.getLogsForTag("MainApplication").isEmpty());
    assertEquals("changed", Files.readString(index.toPath()));
    MainApplication.unzipAsset(app, "dcd.zip", "/");
    assertEquals(extracted, Files.readString(index.toPath()));
  }

  @Test
  public void networkClientPinsOnlyTheApiHost() throws Exception {
    // A freshly generated self-signed certificate, whose key cannot match the pinned one, so the
    // API host must reject it.
    List<Certificate> chain = List.of(new HeldCertificate.Builder().build().certificate());
    // Going through the provider also proves a pinning factory was registered, since the
    // provider's default client carries no pins.
    CertificatePinner pinner = OkHttpClientProvider.createClient().certificatePinner();
    String apiHost = HttpUrl.get(BuildConfig.API_URL).host();
    assertThrows(SSLPeerUnverifiedException.class, () -> pinner.check(apiHost, chain));
    // Passes without throwing because the pinner has no entry for this host.
    pinner.check("unpinned.example", chain);
  }

  @Test
  public void launchShowsSplashRootViewAndChannel() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The dialog shown during onCreate must still be up after setup has run create, start and
    // resume.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The cast fails unless MainActivity's delegate builds a gesture-handler root view.
    ReactRootView root = (RNGestureHandlerEnabledRootView) content.getChildAt(0);
    assertEquals("L'Or\u00e9alAccess", root.getJSModuleName());
    assertSame(manager, root.getReactInstanceManager());
    // The stubbed PackageList is empty, so the list must consist of exactly these three packages
    // in this order.
    assertEquals(List.of(DcdPlayerPackage.class, VideoPlayerPackage.class, ExternalPlayerPackage.class),
        manager.getPackages().stream().map(Object::getClass).toList());
    // Returns null if the channel was never created, and the next line would then throw.
    NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("500");
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    assertArrayEquals(new long[] {400, 200, 400}, channel.getVibrationPattern());
  }

  @Test
  public void flagSecureFollowsPreferenceAtCreateResumeAndPause() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // Trace: "true" at create sets the flag. "yes" before start and resume clears it, so only the
    // exact string "true" counts. "true" at pause sets it again. A removed preference (null) at
    // resume clears it.
    assertTrue(isSecureAfter("true", controller::create));
    assertFalse(isSecureAfter("yes", () -> controller.start().resume()));
    assertTrue(isSecureAfter("true", controller::pause));
    assertFalse(isSecureAfter(null, controller::resume));
  }

  /**
   * putString with null removes the key. commit stores the value synchronously before the
   * lifecycle step runs, and the method then reports whether FLAG_SECURE is set on the window.
   */
  private boolean isSecureAfter(String flagSecure, Supplier<ActivityController<MainActivity>> lifecycleStep) {
    app.getSharedPreferences("react-native", Context.MODE_PRIVATE).edit().putString("flagSecure", flagSecure).commit();
    // The first get runs the lifecycle step and returns the controller; the second returns the
    // activity.
    int flags = lifecycleStep.get().get().getWindow().getAttributes().flags;
    return (flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  @Test
  public void configurationChangeIsBroadcast() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Configuration config = new Configuration(app.getResources().getConfiguration());
    config.orientation = Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(config);
    // Index 0 relies on nothing else being broadcast during setup.
    Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals("onConfigurationChanged", broadcast.getAction());
    // getParcelableExtra with a class argument exists only from API 33, so this test needs that
    // SDK level or later.
    assertEquals(config, broadcast.getParcelableExtra("newConfig", Configuration.class));
  }

  @Test
  public void externalPlayerOpensVideoInAnotherApp() {
    // Setup runs startReactApplication, which fills the manager's native modules; before it,
    // getNativeModules returns null.
    Robolectric.buildActivity(MainActivity.class).setup();
    ExternalPlayerModule module = (ExternalPlayerModule) manager.getNativeModules().stream()
        .filter(m -> m.getName().equals("ExternalPlayer")).findFirst().get();
    module.open("https://media.example/talk.mp4");
    // Robolectric records the intent instead of launching anything, so no video app has to be
    // installed.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(Uri.parse("https://media.example/talk.mp4"), intent.getData());
    assertEquals("video/*", intent.getType());
    // Masks out the other flags so only FLAG_ACTIVITY_NEW_TASK is compared.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
  }
}
