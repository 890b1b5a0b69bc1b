package com.torritia.parangphapros;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torritia.parangphapros";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 252;

  public static final String VERSION_NAME = "0.28";

  public static final String BASE_URL = "https://sales-server.example";

  public static final String FILE_PROVIDER = "com.torritia.parangphapros.fileprovider";
}
