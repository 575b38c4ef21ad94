/*
 * Holds the version code that every request sends and that the update check compares against; the
 * private constructor keeps the class from being instantiated.
 */
package com.example.g150t.bandenglicai;

/**
 * Constants shared by the requests.
 */
public final class AppConstants {

    /** The app's version code, sent as "version" with every request and inside the signed strings. */
    public static final String APP_VERSION_CODE = "1";

    private AppConstants() {
    }
}
