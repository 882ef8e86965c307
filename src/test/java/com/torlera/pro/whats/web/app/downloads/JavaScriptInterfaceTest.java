/*
 * Checks the downloads bridge in two steps. The script built for a blob URL must hand the blob's
 * base64 data, name and type back to Android.getBase64FromBlobData. That method must then write
 * the decoded bytes through the media store, publish the row and post one notification. A minimal
 * media-store provider and a registered output stream let the written bytes be read back from a
 * real file, and the failure paths are read from the script text and the latest toast.
 */
package com.torlera.pro.whats.web.app.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's media store, as far as a download needs it: each insert gives the same row. */
    public static class DownloadsProvider extends ContentProvider {
        /**
         * Every insert returns this uri, and writes opened on it go to the stream registered in
         * the test.
         */
        static final Uri ROW = Uri.parse("content://media/external_primary/downloads/1");

        @Override public Uri insert(Uri uri, ContentValues values) { return ROW; }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        /**
         * Holds the values of the last update to ROW, or null when the last update went to another
         * uri; update always reports one row changed.
         */
        static ContentValues updated;
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { updated = ROW.equals(uri) ? v : null; return 1; }
    }

    // FileProvider keeps the roots it resolved in a static cache: drop other tests' and this test's folders.
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static field by name; if that field is not found,
        // getDeclaredField throws and every test here fails before it starts.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void blobIsReadByThePageThenSavedInDownloadsWithANotification() throws Exception {
        String script = JavaScriptInterface.Companion.getBase64StringFromBlobUrl("blob:https://web.whatsapp.com/1", "doc.pdf", "application/pdf");
        assertTrue(script.contains("xhr.open('GET', 'blob:https://web.whatsapp.com/1', true)"));
        assertTrue(script.contains("Android.getBase64FromBlobData(base64data, 'doc.pdf', 'application/pdf')"));

        // Registered under the media store's authority, so inserts into Downloads resolve to
        // DownloadsProvider.
        Robolectric.setupContentProvider(DownloadsProvider.class, MediaStore.AUTHORITY);
        // The target of the registered stream, in the public Downloads folder; its name is the
        // "TorleRa_" prefix followed by the given file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TorleRa_doc.pdf");
        saved.getParentFile().mkdirs();
        // The FileProvider's external root is the folder that holds Download/, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(saved.getParentFile().getParentFile().toPath());
        shadowOf(context.getContentResolver()).registerOutputStream(DownloadsProvider.ROW, new FileOutputStream(saved));
        byte[] bytes = "%PDF-1.4".getBytes();
        // The data URL's prefix up to the comma comes before the NO_WRAP base64 of the bytes, so
        // the method has to strip that prefix before decoding for the bytes to match.
        new JavaScriptInterface(context).getBase64FromBlobData("data:application/pdf;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP), "doc.pdf", "application/pdf");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // The row, inserted pending, is published.
        assertEquals(Integer.valueOf(0), DownloadsProvider.updated.getAsInteger(MediaStore.Downloads.IS_PENDING));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void badInputIsRefused() {
        // An https URL, which is not a blob one, yields a script that carries the not-a-blob
        // message instead of the request.
        assertTrue(JavaScriptInterface.Companion.getBase64StringFromBlobUrl("https://x/y", "a", "b").contains("It is not a Blob URL"));
        // Malformed base64 ends in the failure toast.
        new JavaScriptInterface(context).getBase64FromBlobData("data:text/plain;base64,Q!==", "x.txt", "text/plain");
        assertEquals("Failed to download, try again later!", ShadowToast.getTextOfLatestToast());
    }
}
