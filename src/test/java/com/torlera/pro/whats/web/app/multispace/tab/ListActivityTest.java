package com.torlera.pro.whats.web.app.multispace.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import unnamed.AddNewTabDialog;
import unnamed.PreferencesCompanion;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    private final List<Tab> tabs = new ArrayList<>();

    // Table writes run on their own threads and come back through the LiveData.
    private void awaitTabs(Predicate<List<Tab>> condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.test(tabs); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.test(tabs));
    }

    private String pref(Context context, int key, String type) {
        try (Cursor cursor = context.getContentResolver().query(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, context, context.getString(key), type), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static TextInputEditText findInput(View view) {
        if (view instanceof TextInputEditText) return (TextInputEditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputEditText found = findInput(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private ListActivity open() throws InterruptedException {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        tabs.clear();
        activity.viewModel.getAllTabs().observeForever(list -> { tabs.clear(); tabs.addAll(list); });
        return activity;
    }

    @Test
    public void tabIsAddedRenamedSwitchedToAndDeleted() throws InterruptedException {
        ListActivity activity = open();
        awaitTabs(list -> list.size() == 1);

        // Add: the new tab takes process 1, is stored and opened.
        activity.binding.addTabButton.performClick();
        ShadowLooper.idleMainLooper();
        AddNewTabDialog dialog = (AddNewTabDialog) activity.getSupportFragmentManager().findFragmentByTag("ADD_NEW_TAB");
        dialog.binding.nameInput.setText("Work");
        dialog.binding.addButton.performClick();
        awaitTabs(list -> list.size() == 2);
        assertEquals(new Tab("Work", 1), tabs.get(1));
        assertEquals("2", pref(activity, R.string.multi_space_key_total_tab_count_new, "string"));
        assertEquals("1", pref(activity, R.string.multi_space_key_current_process, "integer"));
        assertEquals("com.torlera.pro.whats.web.app.multispace.MultiSpaceProcess$MultiSpace1",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Rename, then switch to it, from a new list screen.
        activity = open();
        awaitTabs(list -> list.size() == 2);
        RecyclerView recyclerView = activity.findViewById(R.id.tabs_recycler_view);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        View row = recyclerView.getChildAt(0);
        row.performLongClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        findInput(rename.getWindow().getDecorView()).setText("Home");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitTabs(list -> list.get(1).getTitle().equals("Home"));
        row.performClick();
        assertEquals("com.torlera.pro.whats.web.app.multispace.MultiSpaceProcess$MultiSpace1",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Delete: process 1 goes idle, and the next added tab takes it again.
        activity = open();
        awaitTabs(list -> list.size() == 2);
        recyclerView = activity.findViewById(R.id.tabs_recycler_view);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        recyclerView.getChildAt(0).performLongClick();
        options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(1), 1, 1);
        awaitTabs(list -> list.size() == 1);
        assertEquals("1,", pref(activity, R.string.multi_space_key_idle_process, "string"));
        assertEquals("1", pref(activity, R.string.multi_space_key_total_tab_count_new, "string"));
    }
}
