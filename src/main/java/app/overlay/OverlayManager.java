/*
 * A single shared instance, reached by getInstance, into which init stores the Application.
 */
package app.overlay;

import android.app.Application;

public class OverlayManager {
    private static final OverlayManager instance = new OverlayManager();
    private Application app;

    public static OverlayManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        this.app = app;
    }
}
