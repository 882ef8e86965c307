package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Small shared helpers: a string read after checking the previous one, and error logging with a
 * prefixed message.
 */
public final class ErrorLogger {
    /** Returns context.getString(resId) once the previously read value is known to be non-null. */
    public static String getStringChecked(Object previous, Context context, int resId) {
        previous.getClass();
        return context.getString(resId);
    }

    public static void log(String prefix, String message, String tag, Throwable error) {
        Log.e(tag, prefix + message, error);
    }
}
