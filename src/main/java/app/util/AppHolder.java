/*
 * Keeps the Application passed to init in a static field.
 */
package app.util;

import android.app.Application;

public class AppHolder {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }
}
