// Stand-in for the list autolinking generates; nothing is autolinked here.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /**
   * Empty, unlike the generated list, which always includes MainReactPackage.
   */
  public List<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
