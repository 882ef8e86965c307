/*
 * Builds load requests for MediaStore Uris on API 29 and later. Each request is keyed by its Uri
 * and gives the fetcher both delegate loaders and the data class to produce.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class ScopedUriModelLoader implements DataModelLoader {
    public final Context appContext;
    public final DataModelLoader uriLoader;
    public final DataModelLoader fileLoader;
    public final Class dataClass;

    public ScopedUriModelLoader(Context context, DataModelLoader uriLoader, DataModelLoader fileLoader, Class dataClass) {
        // Keeping only the application context avoids holding on to a shorter-lived Context such
        // as an Activity.
        this.appContext = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override // unnamed.DataModelLoader
    public final LoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        return new LoadRequest(new UriKey(uri), new UriFetcher(this.appContext, this.uriLoader, this.fileLoader, uri, i, i2, loadOptions, this.dataClass));
    }

    @Override // unnamed.DataModelLoader
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Below API 29 this declines every Uri, whatever its form.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUris.isMediaStoreUri(uri);
    }
}
