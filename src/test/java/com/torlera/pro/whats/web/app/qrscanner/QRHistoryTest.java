/*
 * Drives the QR history screen. Twice, it taps the scan button, answers the camera activity's
 * for-result request with a QRItemResult, types a label into the result sheet and confirms it. It
 * then checks the rows' label and data, deletes the first row through its popup menu, and reads
 * what is still stored through a newly built HistoryVM.
 */
package com.torlera.pro.whats.web.app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class QRHistoryTest {

    // A phone-sized screen, where the history list has room for both rows.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void labelledResultIsSavedShownAndDeleted() {
        ActivityController<QRScannerActivity> controller = Robolectric.buildActivity(QRScannerActivity.class).setup();
        QRScannerActivity activity = controller.get();
        for (String value : new String[]{"first", "second"}) {
            activity.findViewById(R.id.floating_button_scan_qr).performClick();
            // Answering the recorded request feeds the value into the screen's result handling, as
            // a returning camera activity would.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("s_result", new QRItemResult(value, value, "256", "7")));
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = activity.getResultFragmentBottomSheet().requireView();
            ((TextView) sheet.findViewById(R.id.edtxt_assign_label)).setText("label " + value);
            sheet.findViewById(R.id.check).performClick();
            // The idle lets the save and the list update run before the next scan or the checks.
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecyclerView list = activity.findViewById(R.id.recyler_view_scanner_history);
        // getChildCount counts only laid-out rows, which is why the screen size is fixed above.
        assertEquals(2, list.getChildCount());
        // The first saved value is expected in the top row.
        View row = list.getChildAt(0);
        assertEquals("label first", ((TextView) row.findViewById(R.id.txtv_chat_history_title)).getText().toString());
        assertEquals("first", ((TextView) row.findViewById(R.id.txtv_chat_history_msg)).getText().toString());

        row.findViewById(R.id.img_cht_history_more_items).performClick();
        // The menu action is run by item id, as a tap on the delete entry would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.scanner_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's count is used here because the removed row may still be laid out.
        assertEquals(1, list.getAdapter().getItemCount());
        // A new view model reads the stored history; only "second" should remain.
        QRHistoryRoom.HistoryVM reopened = new QRHistoryRoom.HistoryVM(activity.getApplication());
        assertEquals("second", reopened.getHistoryData().getValue().get(0).getData());
        controller.pause().stop().destroy();
    }
}
