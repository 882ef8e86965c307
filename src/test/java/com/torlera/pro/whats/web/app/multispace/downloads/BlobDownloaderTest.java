/*
 * Feeds data URLs to BlobDownloader and checks what lands in the DCIM/Saved Chat folder on
 * external storage. Saved bytes, file names and extensions are checked, along with the toast and
 * the notification whose tap opens the saved image. The same data URL given twice in a row must
 * produce one file and one toast. A header with no ';' must throw before anything is written.
 */
package com.torlera.pro.whats.web.app.multispace.downloads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;

import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BlobDownloaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dataUrlIsSavedInSavedChatWithANotification() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5};
        // NO_WRAP keeps the encoded payload on one line, so the URL has no line breaks.
        String dataUrl = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP);
        new BlobDownloader(context).getBase64FromBlobData(dataUrl);
        // The same data URL handed again right after is not saved again.
        new BlobDownloader(context).getBase64FromBlobData(dataUrl);
        // Two calls with the same URL show only one toast.
        assertEquals(1, ShadowToast.shownToastCount());

        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Saved Chat").listFiles();
        assertEquals(1, saved.length);
        // The saved name is multi_space_, then 8 digits, a dash, 6 digits, and the extension png
        // taken from the MIME type.
        assertTrue(saved[0].getName().matches("multi_space_\\d{8}-\\d{6}\\.png"));
        // The file holds the decoded payload, the same five bytes that were encoded.
        assertArrayEquals(bytes, Files.readAllBytes(saved[0].toPath()));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // An image opens in the app's viewer, by its path.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());
        // The viewer gets the saved file's full path as its path extra.
        assertEquals(saved[0].toString(), open.getStringExtra("path"));

        // A header without ';' cannot give an extension: the call throws and saves nothing.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new BlobDownloader(context).getBase64FromBlobData("data:text,QQ=="));
        // The failed call left the folder with only the earlier file.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Saved Chat").listFiles().length);

        // A MIME type with '+' is matched as text: the header is stripped and the payload saved whole.
        new BlobDownloader(context).getBase64FromBlobData("data:image/svg+xml;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP));
        // Only the file ending in .svg is picked out, so the earlier png does not get in the way.
        File[] svg = saved[0].getParentFile().listFiles((dir, name) -> name.endsWith(".svg"));
        assertArrayEquals(bytes, Files.readAllBytes(svg[0].toPath()));
    }
}
