/*
 * Readable source that is opened with a DataSpec, closed afterwards, and reports its Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public interface DataSource extends DataReader {
    void addTransferListener(TransferListener transferListener);

    /**
     * Implementations that have no headers inherit this immutable empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(DataSpec dataSpec) throws SourceException;

    void close() throws CloseException;
}
