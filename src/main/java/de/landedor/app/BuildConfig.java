package de.landedor.app;

/**
 * BuildConfig für Deutscher Funkclub.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "de.landedor.app";
    public static final String BUILD_TYPE = "release";

    /** Chat-Schlüssel (base64) */
    public static final String FUNKCLUB_CHAT_KEY_B64 = "jgveJqjmZmhjuBHNl5KS27cf5D7eSyaz009zjecf8I8=";

    public static final int VERSION_CODE = 15;
    public static final String VERSION_NAME = "2.4";
}
