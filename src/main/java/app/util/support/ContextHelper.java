/*
 * Stores the Application passed to init as a static Context.
 */
package app.util.support;

import android.app.Application;
import android.content.Context;

public class ContextHelper {
    private static Context context;

    public static void init(Application application) {
        context = application;
    }
}
