package com.jalnelia.alrabex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnelia.alrabex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.5.1";
  public static final String API_SERVER_URL = "https://api.edu-app.example/";
  public static final String API_WEB_SERVER_URL = "https://h5.edu-app.example/";
  public static final String API_WEB_SERVER_ACTIVE_URL = "https://events.edu-app.example/";
  public static final String API_WEB_TIKU_URL = "https://quiz.edu-app.example/";
  public static final String API_VERSION = "v1";
}
