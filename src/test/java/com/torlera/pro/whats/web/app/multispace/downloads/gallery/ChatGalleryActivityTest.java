/*
 * Builds the chat gallery from files placed in DCIM/Saved Chat and reaches it the way a user does,
 * from the web screen's more-options menu. It then checks the two tabs, a pull-to-refresh, the
 * drawn placeholder tiles, and opening, sharing and deleting files. Native graphics and real draw
 * traversals let the screen be rendered to a bitmap and its pixels read. The helpers find each
 * tab's list by ViewPager2's fragment tag and pick items from the latest popup menu. Row lookups
 * and intent checks depend on the order in which the files were saved and the tabs were filled.
 */
package com.torlera.pro.whats.web.app.multispace.downloads.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.MultiSpaceActivityTest;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivityTest;
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.MediaViewHolder;
import unnamed.MoreOptionsMenuDialogFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatGalleryActivityTest {

    /**
     * Each file holds its own name as bytes, so every file is non-empty and distinct.
     */
    private static File save(File folder, String name) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private static RecyclerView list(ChatGalleryActivity gallery, int page) {
        // ViewPager2's fragment adapter tags each page's fragment as "f" followed by its item id,
        // which here matches the page position.
        Fragment fragment = gallery.getSupportFragmentManager().findFragmentByTag("f" + page);
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    private static void pick(int itemId) {
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the chosen item. Idling then runs whatever
        // the choice posted.
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryListsOpensSharesAndDeletesSavedFiles() throws IOException {
        // Real drawing, so the refresh spinner's animation ends and calls the app's listener as on a device.
        ShadowView.setUseRealDrawTraversals(true);
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Saved Chat");
        folder.mkdirs();
        File first = save(folder, "multi_space_1.mp4");
        save(folder, "multi_space_2.mp4");
        save(folder, "multi_space_3.pdf");

        // The web screen's toolbar item shows the more-options menu; its Downloads item opens the gallery.
        MultiSpaceActivity tab = MultiSpaceActivityTest.tabFromHome();
        MultiSpaceActivityTest.tap(tab, R.id.more_options);
        ((MoreOptionsMenuDialogFragment) tab.getSupportFragmentManager().findFragmentByTag("MORE_OPTIONS_MENU"))
                .requireView().findViewById(R.id.fifth_menu_item).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChatGalleryActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ChatGalleryActivity> controller = Robolectric.buildActivity(ChatGalleryActivity.class, intent).setup();
        ChatGalleryActivity gallery = controller.get();
        // Idling lets the pager create the first tab's fragment and lay out its rows.
        shadowOf(Looper.getMainLooper()).idle();

        // Videos on the first tab, the document on the other, as rows laid out on the screen.
        RecyclerView videos = list(gallery, 0);
        // getChildCount counts rows laid out on screen, so 2 means both videos are visible, not
        // just held in the adapter.
        assertEquals(2, videos.getChildCount());
        ((ViewPager2) gallery.findViewById(R.id.view_pager2)).setCurrentItem(1, false);
        // Idling after the jump creates and lays out the second page's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(gallery, 1).getChildCount());

        // A pull on the other tab picks up a file saved meanwhile and stops the spinner.
        save(folder, "multi_space_4.zip");
        SwipeRefreshLayout refresh = gallery.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.swipe_refresh);
        // The touch sequence is a press at y 10, moves to 40 and then 400, and a release at 400.
        // That pulls down 390 px, well past the refresh trigger.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // The arguments are down time, event time, action, x, y and meta state. The two time
            // values are 0 and x is fixed at 100.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
        // One second of looper time lets the spinner animation finish and the refresh listener
        // reload the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second tab now shows the pdf and the newly saved zip.
        assertEquals(2, list(gallery, 1).getChildCount());
        assertFalse(refresh.isRefreshing());

        // Each document's row shows a solid placeholder tile and no play or more button, with the page between neighbours.
        RecyclerView others = list(gallery, 1);
        int placeholder = gallery.getColor(R.color.border);
        View screen = gallery.getWindow().getDecorView();
        // The whole window is drawn into a bitmap, so pixels can be read at view coordinates taken
        // from getLocationInWindow.
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        int[] at = new int[2], left = new int[2], right = new int[2];
        int middle = 0;
        // For each of the two rows, the tile's horizontal extent is recorded and its centre pixel
        // must be the placeholder colour.
        for (int position = 0; position < 2; position++) {
            MediaViewHolder row = (MediaViewHolder) others.findViewHolderForAdapterPosition(position);
            assertFalse(row.playButton.isShown() || row.moreButton.isShown());
            row.thumbnail.getLocationInWindow(at);
            left[position] = at[0];
            right[position] = at[0] + row.thumbnail.getWidth();
            // middle is left at the last row's vertical centre. It is reused below, which assumes
            // both tiles sit on the same line.
            middle = at[1] + row.thumbnail.getHeight() / 2;
            assertEquals(placeholder, shown.getPixel((left[position] + right[position]) / 2, middle));
        }
        // Midway between the two tiles is the page, as under the rows.
        others.getLocationInWindow(at);
        // The pixel at the first tile's left x on the list's bottom line gives the page colour. It
        // must differ from the placeholder for the next check to mean anything.
        int page = shown.getPixel(left[0], at[1] + others.getHeight() - 1);
        assertNotEquals(placeholder, page);
        // The x between tiles is the midpoint of the gap. For example, if the first tile ends at
        // 200 and the second starts at 240, the pixel read is at 220.
        assertEquals(page, shown.getPixel((right[0] + left[1]) / 2, middle));

        // A tap on the pdf's tile opens it in an app that views its type, through a chooser.
        MediaViewHolder pdf = (MediaViewHolder) others.findViewHolderForAdapterPosition(0);
        DirectChatActivityTest.tap(gallery, pdf.thumbnail);
        // The chooser wraps the view intent under EXTRA_INTENT, so the action, type and URI are
        // read from the inner intent.
        Intent view = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI authority is the package name plus .provider, the form a FileProvider for this
        // app uses.
        assertEquals(gallery.getPackageName() + ".provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("multi_space_3.pdf"));

        // A row opens the viewer.
        MediaViewHolder holder = (MediaViewHolder) videos.findViewHolderForAdapterPosition(0);
        assertTrue(holder.playButton.getVisibility() == View.VISIBLE && holder.moreButton.getVisibility() == View.VISIBLE);
        holder.itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), open.getStringExtra("path"));

        // Share hands on the file's content URI.
        holder.moreButton.performClick();
        pick(R.id.item_share);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        // The shared file travels inside the chooser's inner intent as EXTRA_STREAM.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(gallery.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("multi_space_1.mp4"));

        // Delete removes it from the disk and the list.
        holder.moreButton.performClick();
        pick(R.id.item_delete);
        assertFalse(first.exists());
        // The adapter drops the deleted row, leaving only the second video.
        assertEquals(1, videos.getAdapter().getItemCount());
        // The gallery is torn down through its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
