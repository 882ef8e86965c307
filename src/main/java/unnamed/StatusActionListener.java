/*
 * Defines callbacks for reporting a numeric status code or a result Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StatusActionListener {
    void onStatusCode(int code);

    void onResultData(Bundle resultData);
}
