package app.listener;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import app.util.DebugLogger;

class DecorTouchListener implements View.OnTouchListener {

    final Activity activity;
    final ActivityTracker owner;

    DecorTouchListener(ActivityTracker tracker, Activity activity) {
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        DebugLogger.logWithTag(ActivityTracker.TAG, "onActivityCreated", motionEvent.getAction(), this.activity.getWindow().getDecorView());
        boolean handled = this.owner.currentOverlay.handleTouch(motionEvent);
        DebugLogger.logWithTag(ActivityTracker.TAG, "onActivityCreated", handled);
        DebugLogger.logCallerTrace();
        return handled;
    }
}
