package com.teltania.appconfig;

/**
 * Any base URL, including the teltania.server value, must end in "/" or Retrofit refuses it.
 */
public class AppConfig {
    /** The channel the app ships through, read from the manifest's CHANNEL meta-data at launch. */
    public static String CHANNEL_ID = "";
    /** The server on this machine; the system property teltania.server points the app elsewhere. */
    public static final String BASE_URL = "http://localhost:8080/";
}
