package app.listener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.overlay.OverlayController;
import app.util.DebugLogger;

import java.util.HashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    OverlayController currentOverlay;
    static final String TAG = ActivityTracker.class.getSimpleName();
    private HashMap<String, OverlayController> overlays = new HashMap<String, OverlayController>();

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DebugLogger.logWithTag(TAG, "onActivityCreated",
                activity, activity.getWindow().getDecorView());
        activity.getWindow().getDecorView().setOnTouchListener(new DecorTouchListener(this, activity));
    }

    public void onActivityStarted(Activity activity) {
        DebugLogger.logWithTag(TAG, "onActivityStarted",
                activity);
    }

    public void onActivityResumed(Activity activity) {
        DebugLogger.logWithTag(TAG, "onActivityResumed",
                activity);
        if (activity == null) {
            return;
        }
        DebugLogger.logWithTag(TAG, "onActivityResumed==================================");
        String key = activity.toString();
        currentOverlay = overlays.get(key);
        if (currentOverlay == null) {
            currentOverlay = new OverlayController();
            overlays.put(key, currentOverlay);
        }
        currentOverlay.attach(activity);
    }

    public void onActivityPaused(Activity activity) {
        DebugLogger.logWithTag(TAG, "onActivityPaused",
                activity);
    }

    public void onActivityStopped(Activity activity) {
        DebugLogger.logWithTag(TAG, "onActivityStopped",
                activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        DebugLogger.logWithTag(TAG, "onActivitySaveInstanceState",
                activity);
    }

    public void onActivityDestroyed(Activity activity) {
        DebugLogger.logWithTag(TAG, "onActivityDestroyed",
                activity);
        if (activity == null) {
            return;
        }
        OverlayController remove = overlays.remove(activity.toString());
        if (remove != null) {
            remove.release();
        }
    }
}
