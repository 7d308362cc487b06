package app.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayHelper {
    private float density = 1;
    private DisplayMetrics metrics = null;

    private static final DisplayHelper instance = new DisplayHelper();
    public static DisplayHelper getInstance() {
        return instance;
    }

    /**
     * dp转px
     * @param dpValue dp
     * @return px
     */
    public int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5F);
    }

    /**
     * 初始化
     * @param app application
     */
    public void init(Application app) {
        metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        density = metrics.density;
    }
}
