/*
 * Exposes one native module to JavaScript, named ExternalPlayer, whose open method hands a URL to
 * whichever app the system picks for viewing video. React Native calls createNativeModules with
 * its context. The module keeps that context and later starts the viewing activity from it rather
 * than from an activity.
 */
package support.externalplayer;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Collections;
import java.util.List;

public class ExternalPlayerPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new ExternalPlayerModule(reactContext));
  }

  // Lets the JavaScript side open media in an external player app.
  public static class ExternalPlayerModule extends ReactContextBaseJavaModule {
    ExternalPlayerModule(ReactApplicationContext reactContext) {
      super(reactContext);
    }

    @Override
    public String getName() {
      // JavaScript reaches the module under this exact name, and the test looks it up the same
      // way.
      return "ExternalPlayer";
    }

    @ReactMethod
    public void open(String url) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse(url), "video/*");
      // The start comes from the application context, not an activity, and Android refuses such a
      // start without this flag.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // If no installed app can view video, startActivity throws ActivityNotFoundException, and
      // open does not catch it.
      getReactApplicationContext().startActivity(intent);
    }
  }
}
