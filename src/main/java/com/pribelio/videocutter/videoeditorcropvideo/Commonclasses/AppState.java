/*
 * Holds app-wide values in public static fields, so every class reads and writes the same copies.
 * getInstance lazily creates one shared object, which has no fields of its own.
 */
package com.pribelio.videocutter.videoeditorcropvideo.Commonclasses;

public final class AppState {
    public static int screenHeight = 0;
    public static int showRateDialog = 0;

    public static AppState instance;

    // Application state properties
    public static int screenWidth = 0;
    public static String storagePath = "/storage/emulated/0/";
    public static int showInterstitial = 0;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
