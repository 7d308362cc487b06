package app.util;

import android.text.TextUtils;
import android.util.Log;

public final class DebugLogger {
    public static final void logCallerTrace() {
        for (StackTraceElement element : (new Throwable()).getStackTrace()) {
            String string = null;
            if (TextUtils.isEmpty(null)) {
                string = "Logger";
            }
            Log.i(string, element.getMethodName() + "_" + element.getClassName());
        }
    }

    // Messages are discarded; only the level is looked up.
    public static final void logWithTag(String tag, Object... args) {
        LogLevel logLevel = LogLevel.INFO;
    }

    // Messages are discarded; only the level is looked up.
    public static final void logMessage(Object ... model) {
        LogLevel logLevel = LogLevel.INFO;
    }
}
