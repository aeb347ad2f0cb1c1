/*
 * Supplies every React Native network client with a certificate pinner for the host of
 * BuildConfig.API_URL. Requests to any other host are not pinned.
 */
package support.okhttp;

import com.brisavel.lorealaccess.BuildConfig;
import com.facebook.react.modules.network.OkHttpClientFactory;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

// Builds React Native's network clients with the API server's public key pinned.
public class OkHttpCertPin implements OkHttpClientFactory {
  // The deployment's SHA-256 pin of the API server's public key; this placeholder matches no real key.
  private static final String API_PIN = "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    // HttpUrl.get throws IllegalArgumentException unless API_URL is a well-formed http or https
    // URL, so a bad build value fails when the client is created.
    CertificatePinner certificatePinner = new CertificatePinner.Builder()
        .add(HttpUrl.get(BuildConfig.API_URL).host(), API_PIN)
        .build();
    // Each call builds a new client, and every client carries the same single pin.
    return new OkHttpClient.Builder().certificatePinner(certificatePinner).build();
  }
}
