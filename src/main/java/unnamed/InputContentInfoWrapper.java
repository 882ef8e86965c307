/*
 * Adapts the platform InputContentInfo to the InputContentSource interface. The content URI, link
 * URI, description and permission request are all delegated to the wrapped object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo info;

    /**
     * Takes an untyped object and casts it, so anything other than an InputContentInfo fails here
     * with ClassCastException.
     */
    public InputContentInfoWrapper(Object obj) {
        info = (InputContentInfo) obj;
    }

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * Returns the wrapped platform object itself, typed only as Object.
     */
    @Override
    public final Object getContentInfo() {
        return info;
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }
}
