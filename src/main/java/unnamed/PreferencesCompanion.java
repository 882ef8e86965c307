package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;

/**
 * Base of {@link MultiProcessPreferences}' companion: sets up the provider's authority, base URI
 * and matcher, and builds the {@code <key>/<type>} URIs its callers read and write through.
 */
public class PreferencesCompanion {
    /** The provider's single match code, as MultiProcessPreferences' companion holds it. */
    private static final int MATCH_DATA = 65536;

    /**
     * The authority is the package name plus the provider's name, so each build variant has its
     * own. Every path of two segments, {@code <key>/<type>}, matches.
     */
    public static void setup(Context context) {
        String authority = context.getPackageName() + ".MultiProcessPreferences";
        MultiProcessPreferences.PREFERENCE_AUTHORITY = authority;
        MultiProcessPreferences.BASE_URI = Uri.parse("content://" + authority);
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, "*/*", MATCH_DATA);
        MultiProcessPreferences.matcher = matcher;
    }

    /** The URI of one preference: {@code content://<authority>/<key>/<type>}. */
    public static Uri buildUri(PreferencesCompanion companion, Context context, String key, String type) {
        if (MultiProcessPreferences.BASE_URI == null) {
            setup(context);
        }
        return MultiProcessPreferences.BASE_URI.buildUpon().appendPath(key).appendPath(type).build();
    }
}
