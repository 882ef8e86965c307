package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The folder the chat gallery lists: where BlobDownloader saves the page's files.
 */
public final class StoragePaths {
    public static String appDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM/Saved Chat";
}
