/*
 * Adapts String or URL models for a wrapped kq1 loader. Kind 0 turns a string into a Uri; any
 * other kind wraps the URL in UrlWrapper; both then delegate to the wrapped loader's b.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class StringUrlLoader implements kq1 {
    public final int kind;
    public final kq1 loader;

    public StringUrlLoader(kq1 modelLoader, int i) {
        this.kind = i;
        this.loader = modelLoader;
    }

    @Override
    public final boolean a(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                break;
            default:
                URL url = (URL) obj;
                break;
        }
        // Every model is accepted here, so an unusable string is rejected later, when b returns
        // null.
        return true;
    }

    @Override
    public final jq1 b(Object obj, int i, int i2, LoadOptions loadOptions) {
        Uri uri;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null or empty string gives no Uri, and the method returns null.
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    Uri parse = Uri.parse(str);
                    // Strings without a scheme, such as "img/a.png", are also treated as file
                    // paths.
                    if (parse.getScheme() == null) {
                        parse = Uri.fromFile(new File(str));
                    }
                    uri = parse;
                }
                kq1 modelLoader = this.loader;
                // The wrapped loader is called only if it accepts the Uri; otherwise the result is
                // null.
                if (uri == null || !modelLoader.a(uri)) {
                    return null;
                }
                return modelLoader.b(uri, i, i2, loadOptions);
            default:
                return this.loader.b(new UrlWrapper((URL) obj), i, i2, loadOptions);
        }
    }
}
