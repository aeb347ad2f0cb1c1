package com.brisavel.lorealaccess;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brisavel.lorealaccess";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9162;
  public static final String VERSION_NAME = "3.7.0";
  public static final String FIREBASE_API_HOST_NAME_PROD = "https://functions-prod.example";
  public static final String FIREBASE_API_HOST_NAME_DEV = "https://functions-dev.example";
  public static final String FIREBASE_HOST_NAME_PROD = "https://web-prod.example";
  public static final String FIREBASE_HOST_NAME_DEV = "https://web-dev.example";
  public static final String FIREBASE_PROD = "true";
  public static final String GOOGLE_WEB_CLIENT_ID = "PUSH-ONLY";
  public static final String GOOGLE_IOS_CLIENT_ID = "YOUR_GOOGLE_IOS_CLIENT_ID";
  public static final String FIREBASE_CONFIGURATION_FILE_PATH = "https://lms-tenant.example/manage/v1/upload/presigned_url?operation=read&collection=uploads&filename=YOUR_FIREBASE_ADMINSDK_FILE.json&keep_original_filename=1&mime=application%2Foctet-stream&subfolder=mobile-rebranding%2F5";
  public static final String FIREBASE_CONFIGURATION_PROJECT_ID = "YOUR_FIREBASE_PROJECT_ID";
  public static final String OEM_QA_HOSTNAME = "https://qa.partner-qa.example";
  public static final String OEM_TEST_HOSTNAME = "https://test.partner.example";
  public static final String OEM_UAT_HOSTNAME = "https://uat.partner.example";
  public static final String OEM_RELEASE_HOSTNAME = "https://www.partner.example";
  public static final String OEM_FETCH_LMS_INFO = "/api/{company}/V1/DFLearning/ClientMetadata/Docebo";
  public static final String API_URL = "https://lms-tenant.example";
  public static final String REBRANDED_PLATFORM = "Android";
}
