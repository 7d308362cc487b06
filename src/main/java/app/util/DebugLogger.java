package app.util;

import android.util.Log;

public final class DebugLogger {
    public static final void logCallerTrace() {
        for (StackTraceElement element : (new Throwable()).getStackTrace()) {
            Log.i("Logger", element.getMethodName() + "_" + element.getClassName());
        }
    }

    // Messages are discarded; only the level is looked up.
    public static final void logWithTag(String tag, Object... args) {
        LogLevel logLevel = LogLevel.INFO;
    }

    // Messages are discarded; only the level is looked up.
    public static final void logMessage(Object... args) {
        LogLevel logLevel = LogLevel.INFO;
    }
}
