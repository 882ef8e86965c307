package com.torlera.pro.whats.web.app.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class QRHistoryTest {

    @Test
    public void labelledResultIsSavedShownAndDeleted() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        QRHistoryRoom.HistoryVM history = new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(QRHistoryRoom.HistoryVM.class);
        for (String value : new String[]{"first", "second"}) {
            Bundle args = new Bundle();
            args.putParcelable("s_result", new QRItemResult(value, value, "256", "7"));
            ResultFragmentBottomSheet sheet = new ResultFragmentBottomSheet();
            sheet.setArguments(args);
            sheet.showNow(activity.getSupportFragmentManager(), value);
            ((TextView) sheet.requireView().findViewById(R.id.edtxt_assign_label)).setText("label " + value);
            sheet.requireView().findViewById(R.id.check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, history.getHistoryData().getValue().size());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new QRResultAdapter(history.getHistoryData().getValue(), history));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("label first", ((TextView) row.findViewById(R.id.txtv_chat_history_title)).getText().toString());
        assertEquals("first", ((TextView) row.findViewById(R.id.txtv_chat_history_msg)).getText().toString());

        row.findViewById(R.id.img_cht_history_more_items).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.scanner_delete, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        QRHistoryRoom.HistoryVM reopened = new QRHistoryRoom.HistoryVM(activity.getApplication());
        assertEquals("second", reopened.getHistoryData().getValue().get(0).getData());
    }
}
