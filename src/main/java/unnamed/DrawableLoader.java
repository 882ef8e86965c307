/*
 * Loads a drawable resource through a themed loader first. If that path is unavailable or finds
 * nothing, it falls back to Resources.getDrawable with an explicit theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableLoader {
    public static volatile boolean vectorSupportEnabled = true;

    public static Drawable loadDrawable(Context packageName, Context context, int id, Resources.Theme theme) {
        try {
            boolean enabled = vectorSupportEnabled;
            if (enabled) {
                return loadThemedDrawable(context, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // A missing class turns the themed path off for all later calls; volatile makes that
            // change visible to other threads.
            vectorSupportEnabled = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts share a package; otherwise the drawable
            // is loaded without a theme.
            boolean packageMatches = packageName.getPackageName().equals(context.getPackageName());
            if (packageMatches) {
                throw e;
            }

            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
        }

        // fall back to plain resource loading
        if (theme == null) {
            theme = context.getTheme();
        }

        Resources res = context.getResources();
        ThreadLocal typedValues = wc2.a;
        return res.getDrawable(id, theme);
    }

    public static Drawable loadThemedDrawable(Context context, int id, Resources.Theme theme) {
        if (theme != null) {
            // Wraps the context so the loader sees the given theme and that theme's configuration.
            z10 themedContext = new z10(context);
            themedContext.b = theme;
            themedContext.a(theme.getResources().getConfiguration());
            context = themedContext;
        }

        return io6.a(context, id);
    }
}
