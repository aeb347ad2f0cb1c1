// Stand-in for React Native's OkHttpClientProvider.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  private static OkHttpClientFactory sFactory;

  public static void setOkHttpClientFactory(OkHttpClientFactory factory) {
    sFactory = factory;
  }

  public static OkHttpClient createClient() {
    // React Native's default builder also sets timeouts and a cookie jar.
    return sFactory != null ? sFactory.createNewNetworkModuleClient() : new OkHttpClient();
  }
}
