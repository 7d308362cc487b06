/*
 * A single shared instance from getInstance; each init call replaces the stored Application.
 */
package app.util;

import android.app.Application;

public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private Application app;

    public static AppSettings getInstance() {
        return instance;
    }

    public void init(Application app) {
        this.app = app;
    }
}
