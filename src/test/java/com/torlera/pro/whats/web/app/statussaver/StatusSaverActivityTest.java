/*
 * Tests the status saver screens against a documents provider registered under the external
 * storage authority and backed by files in the app's files directory. folder() writes files and
 * returns a tree URI for them. open() goes from a home tile to StatusSaverActivity, taps the
 * dialog's open button and answers the tree picker with that URI. list() polls until a tab page's
 * list holds an expected count. The main test works through the recent page (f0) and the
 * downloaded page (f1); the second test checks that the business tile reads the business folder.
 */
package com.torlera.pro.whats.web.app.statussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.utils.UPrefManager;
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;
import com.torlera.pro.whats.web.app.utils.views.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    /**
     * The authority the test provider is registered under; every tree and document URI here is
     * built on it.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * Static so the provider instance that Robolectric creates can map document ids to files.
     * folder() sets it.
     */
    static File root;

    /** The external storage documents host as the picker grants it: "primary:<path>" ids are files under root. */
    public static class Documents extends ContentProvider {
        static File file(Uri uri) {
            // Strips the "primary:" prefix, so "primary:Media/a.jpg" maps to root/Media/a.jpg.
            return new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File file = file(uri);
            // A children query lists the folder's entries as child document ids, sorted by name so
            // the order is fixed: a.jpg, b.jpg, c.mp4.
            if (uri.getPath().endsWith("/children")) {
                String[] names = file.list();
                java.util.Arrays.sort(names);
                // Each row carries one value, so a children query must ask for exactly one column,
                // the document id.
                for (String name : names) cursor.addRow(new Object[]{DocumentsContract.getDocumentId(uri) + "/" + name});
            } else {
                // Any other query describes the document itself. "_display_name" gets the file
                // name, and every other column gets the MIME type: the directory type for folders,
                // "application/octet-stream" for files.
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals("_display_name") ? file.getName()
                            : file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens read-only whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static Uri folder(String dir, String... names) throws Exception {
        // Sets root and registers the provider again on each call; files from an earlier call
        // stay.
        root = RuntimeEnvironment.getApplication().getFilesDir();
        Robolectric.setupContentProvider(Documents.class, AUTHORITY);
        File folder = new File(root, dir);
        folder.mkdirs();
        // Each file holds "bytes of " plus its name, which the save and share checks compare
        // against.
        for (String name : names) Files.write(new File(folder, name).toPath(), ("bytes of " + name).getBytes());
        // The returned tree URI is what the picker result hands to the screen.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + dir);
    }

    static RecyclerView list(StatusSaverActivity activity, String tag, int id, int count) throws Exception {
        RecyclerView list = null;
        // At most 300 rounds. The page is looked up again each round because it may not exist yet,
        // and the loop stops once its adapter holds exactly count items.
        for (int i = 0; i < 300 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
            list = page == null ? null : page.requireView().findViewById(id);
        }
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    /** Opens the screen and answers its folder picker with the tree, as the system picker would. */
    static StatusSaverActivity open(boolean business, Uri tree) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        (business ? home.binding.homeNaveBusinessStatus : home.binding.homeNavStatusSaver).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusSaverActivity.class.getName(), intent.getComponent().getClassName());
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog the screen shows on start; its open_docs button launches the folder picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_docs).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri initial = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker's starting location names the business package only for the business variant.
        assertEquals(business, initial.toString().contains("com.whatsapp.w4b"));
        // The picked tree is returned as the result's data URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        return activity;
    }

    @Test
    public void recentStatusesAreListedSavedViewedPlayedSharedAndDeleted() throws Exception {
        Uri tree = folder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "a.jpg", "b.jpg", "c.mp4");
        StatusSaverActivity activity = open(false, tree);
        // Two items are expected in the recent list: a.jpg and b.jpg out of the three files.
        RecyclerView recent = list(activity, "f0", R.id.recyler_view_fragment_status, 2);
        View save = recent.getChildAt(0).findViewById(R.id.action_icon);
        Rect shown = new Rect();
        // getGlobalVisibleRect is true if any part shows; the height comparison also requires the
        // button not to be clipped.
        assertTrue("the save button is shown whole", save.getGlobalVisibleRect(shown) && shown.height() == save.getHeight());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_download_successfully),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        recent.getChildAt(0).performClick();
        Intent recentView = shadowOf(activity).getNextStartedActivity();
        // A recent status is opened by its document URI under the tree, passed in as the "path"
        // string.
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/a.jpg").toString(),
                recentView.getStringExtra("path"));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, recentView).setup().get();
        ImageView picture = viewer.findViewById(R.id.img_view);
        // The picture is loaded asynchronously, so the loop waits up to 300 rounds for it.
        for (int i = 0; i < 300 && picture.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        // The viewer shares the recent status's content URI as given, readable by the receiver.
        viewer.findViewById(R.id.share_image).performClick();
        // The started intent is a chooser wrapping the send intent, which sits in EXTRA_INTENT.
        Intent sent = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(recentView.getStringExtra("path"), sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The videos filter leaves one recent item, c.mp4, and its save icon is tapped next.
        activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.status_videos).performClick();
        recent = list(activity, "f0", R.id.recyler_view_fragment_status, 1);
        recent.getChildAt(0).findViewById(R.id.action_icon).performClick();

        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/TorleRa Status");
        // Both files are saved under DCIM/TorleRa Status with their bytes unchanged.
        assertArrayEquals("bytes of a.jpg".getBytes(), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
        assertArrayEquals("bytes of c.mp4".getBytes(), Files.readAllBytes(new File(saved, "c.mp4").toPath()));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        RecyclerView downloaded = list(activity, "f1", R.id.recycler_view_downloaded_status, 1);
        downloaded.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        // Downloaded items are opened by absolute file path, unlike the recent page's document
        // URIs.
        assertEquals(new File(saved, "a.jpg").getAbsolutePath(), view.getStringExtra("path"));

        downloaded.getChildAt(0).findViewById(R.id.option_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.item_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share goes through the app's own file provider authority, and reading through the
        // resolver must return a.jpg's bytes.
        assertEquals("com.torlera.pro.whats.web.app.provider", shared.getAuthority());
        assertArrayEquals("bytes of a.jpg".getBytes(), activity.getContentResolver().openInputStream(shared).readAllBytes());
        // The same popup menu is reused for delete, which removes the file from disk.
        menu.getMenu().performIdentifierAction(R.id.item_delete, 0);
        assertFalse(new File(saved, "a.jpg").exists());

        // After the delete, the videos filter still shows c.mp4.
        activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.status_videos).performClick();
        downloaded = list(activity, "f1", R.id.recycler_view_downloaded_status, 1);
        downloaded.getChildAt(0).findViewById(R.id.action_icon).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // A video opens in PlayerActivity, with its absolute path under "key_video_file_uri".
        assertEquals(new File(saved, "c.mp4").getAbsolutePath(), play.getStringExtra("key_video_file_uri"));
    }

    @Test
    public void businessVariantReadsTheBusinessFolder() throws Exception {
        Uri whats = folder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "a.jpg", "b.jpg");
        // The regular folder's URI is stored under "whats_dir_uri" first. The business page then
        // lists one item (w.jpg) and not two, which shows it reads the picked business folder and
        // not the stored regular one.
        new UPrefManager(RuntimeEnvironment.getApplication()).setString("whats_dir_uri", whats.toString());
        Uri business = folder("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "w.jpg");
        StatusSaverActivity activity = open(true, business);
        list(activity, "f0", R.id.recyler_view_fragment_status, 1);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
