/*
 * Sets up the process-wide React Native host and its native pieces before any activity runs.
 * onCreate registers the orientation lifecycle callbacks, installs a custom OkHttp client factory
 * for React Native networking, loads native libraries, and then extracts the bundled "dcd.zip"
 * asset into LMSContent under the app's files directory. The host serves the "index" JS module.
 * Its package list is the autolinked packages plus three packages added by hand. For file sharing,
 * the provider authority is built from the application id.
 */
package com.brisavel.lorealaccess;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.StrictMode;
import android.util.Log;

import cl.json.ShareApplication;

import com.docebo.dcdplayer.DcdPlayerPackage;
import com.docebo.reactnative.videoplayer.VideoPlayerPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.soloader.SoLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.wonday.orientation.OrientationActivityLifecycle;

import support.externalplayer.ExternalPlayerPackage;
import support.okhttp.OkHttpCertPin;

public class MainApplication extends Application implements ShareApplication, ReactApplication {

  @Override
  public String getFileProviderAuthority() {
  // Resolves to "com.brisavel.lorealaccess.provider"; the share module builds content URIs with
  // this authority.
  return BuildConfig.APPLICATION_ID + ".provider";
}

public final ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          // BuildConfig.DEBUG is false here, so developer support such as the dev menu is off.
          return BuildConfig.DEBUG;
        }

        @Override
        public List<ReactPackage> getPackages() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<ReactPackage> packages = new PackageList(this).getPackages();
          packages.add(new DcdPlayerPackage());
          packages.add(new VideoPlayerPackage());
          // Add ExternalPlayerPackage
          packages.add(new ExternalPlayerPackage());
          return packages;
        }

        @Override
        public String getJSMainModuleName() {
          return "index";
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    //registerActivityCallback here
    registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance());

    // A VmPolicy built with no detections replaces any earlier policy, so no VM-level StrictMode
    // checks stay active.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    // Set during application start so React Native network requests use clients made by this
    // factory.
    OkHttpClientProvider.setOkHttpClientFactory(new OkHttpCertPin());

    // Runs before getReactInstanceManager() on the next line, which creates the instance manager
    // on its first call.
    SoLoader.init(this, /* native exopackage */ false);
    initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    // Runs synchronously at every launch, so files already in LMSContent are overwritten by the
    // archive's copies.
    unzipAsset(this, "dcd.zip", "/");
  }

  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }

  public static void unzipAsset(Context context, String zipFilePath, String outputDirectory) {
    AssetManager assetManager = context.getAssets();
    try (InputStream inputStream = assetManager.open(zipFilePath);
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {
      //Getting app's internal file storage directory
      String outdir = context.getFilesDir().getAbsolutePath()+"/LMSContent/";
      ZipEntry ze;
      // read returns -1 at the end of the current entry, not at the end of the archive, so each
      // file gets only its own bytes.
      byte[] buffer = new byte[1024];
      while ((ze = zipInputStream.getNextEntry()) != null) {
        if (ze.isDirectory()) {
          // Create the directory if it doesn't exist
          File directory = new File(outdir + ze.getName());
          if (!directory.exists()) {
            directory.mkdirs();
          }
        } else {
          // Create and copy the file
          String fileName = outdir + ze.getName();
          // The archive need not list the file's folders, so they are created first.
          new File(fileName).getParentFile().mkdirs();
          try (FileOutputStream outputStream = new FileOutputStream(fileName)) {
            int count;
            while ((count = zipInputStream.read(buffer)) != -1) {
              outputStream.write(buffer, 0, count);
            }
            zipInputStream.closeEntry();
          } catch (IOException e) {
            // The partly written file is removed so no truncated copy stays, and the rethrow lets
            // the outer catch end extraction.
            new File(fileName).delete();
            throw e;
          }
        }
      }
    } catch (IOException e) {
      // Any IOException stops extraction there and is logged; whole files already written stay.
      Log.e("MainApplication", "Could not extract " + zipFilePath, e);
    }
  }
}
