/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.teltania;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.teltania.permission.JPUSH_MESSAGE";
    }



}
