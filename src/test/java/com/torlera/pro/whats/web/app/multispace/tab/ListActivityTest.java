/*
 * Drives the multi-space tab list screen end to end with Robolectric: it adds a tab through the
 * floating button's sheet, renames it, switches to it and deletes it. After each step it checks
 * the row in the tab table, read by process number, and the values held by the multi-process
 * preferences provider, read through a content URI. Every step opens a fresh ListActivity with
 * open() and destroys it before the next step. Only the database and the preferences carry state
 * from step to step, so the steps must run in this order.
 */
package com.torlera.pro.whats.web.app.multispace.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.main.MainActivity;
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences;
import com.torlera.pro.whats.web.app.multispace.tab.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AddNewTabDialog;
import unnamed.PreferencesCompanion;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * The application context, used both for the Room database singleton and for the preferences
     * content provider.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // The table writes run on their own threads; the list comes back through LiveData.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 150 rounds, each a 20 ms real sleep plus 20 ms of main-looper time, so about 3 s
        // before the final check fails. The sleep gives the background writes time to run, and
        // idleFor delivers what they post back to the main thread.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so a timeout fails with an assertion
        // instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    private String tabTitle(int processNumber) {
        // Reads the table through the open helper instead of the screen. It returns the title of
        // the first row with this process number, or null when no row exists; the delete steps
        // wait on that null.
        try (Cursor cursor = Database.getInstance(context).getOpenHelper().getReadableDatabase().query(
                "SELECT title FROM multi_space_tab_table WHERE processNumber = ?", new Object[]{processNumber})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The preference is looked up by the string behind the resource key and by a type name that is
     * passed through into the URI.
     */
    private Object pref(int key, String type) {
        try (Cursor cursor = context.getContentResolver().query(PreferencesCompanion.buildUri(
                MultiProcessPreferences.Companion, context, context.getString(key), type), null, null, null, null)) {
            // An empty cursor yields null, so a missing preference fails the asserts instead of
            // throwing here.
            if (!cursor.moveToFirst()) return null;
            // For "integer" the int is boxed to Integer, so assertEquals(process, ...) compares
            // two Integers and passes for equal numbers. Every other type comes back as a String.
            return type.equals("integer") ? (Object) cursor.getInt(0) : cursor.getString(0);
        }
    }

    private static ActivityController<ListActivity> open() throws InterruptedException {
        // setup() runs create, start and resume. The wait then holds until at least one tab has
        // loaded, which is the default one.
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        await(() -> controller.get().getTabCount() > 0);
        return controller;
    }

    private static View item(ListActivity activity, String title) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.tabs_recycler_view);
        // A one-slot array lets the lambda hand the matching view back out.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every child of the list is cast to TextView, so each row's root must be a
                // TextView. If two rows share the title, the later one wins.
                if (((TextView) list.getChildAt(i)).getText().toString().equals(title)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String started(ListActivity activity) {
        // Takes the oldest started intent off the shadow's queue, so each call consumes one start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    // Long click on the tab, then the options dialog's item: 0 renames, 1 deletes.
    private static void option(ListActivity activity, String title, int which) throws InterruptedException {
        item(activity, title).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the options list that the long click opened. The click passes a row
        // view that the adapter builds for the chosen position.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getAdapter().getView(which, null, options), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The floating button's sheet, with the name typed in and added.
    private static void add(ListActivity activity, String name) {
        activity.binding.addTabButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the tag it was shown under. Without the idle above, its show
        // transaction would not have run yet.
        AddNewTabDialog sheet = (AddNewTabDialog) activity.getSupportFragmentManager().findFragmentByTag("ADD_NEW_TAB");
        sheet.binding.nameInput.setText(name);
        sheet.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The home screen's WhatsApp Web tile: the tab screen it starts.
    private static String home() {
        // A new MainActivity is built on each call, so its started-activity queue holds only the
        // tile's start.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_nav_whatsweb).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches the view tree depth first and returns the first TextInputEditText it meets, or null
     * if there is none.
     */
    private static TextInputEditText input(View view) {
        if (view instanceof TextInputEditText) return (TextInputEditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputEditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tabIsAddedRenamedSwitchedToAndDeleted() throws InterruptedException {
        // Sends a delete to the preferences provider before the first screen opens, ahead of every
        // value the test later reads from it.
        context.getContentResolver().delete(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, context, "key", "type"), null, null);
        // Started class names end in the process number; for example, process 2 gives
        // "...MultiSpace$MultiSpace2".
        String prefix = "com.torlera.pro.whats.web.app.multispace.MultiSpaceProcess$MultiSpace";

        // Add: the floating button's sheet takes the name; the new tab gets the next process and is opened.
        ActivityController<ListActivity> first = open();
        ListActivity activity = first.get();
        int tabs = activity.getTabCount();
        add(activity, "Work");
        // The new tab takes the process number equal to the tab count before the add. With only
        // the default tab (count 1), Work gets process 1.
        int process = tabs;
        await(() -> "Work".equals(tabTitle(process)));
        assertEquals(prefix + process, started(activity));
        assertEquals(process, pref(R.string.multi_space_key_current_process, "integer"));
        assertEquals("Work", pref(R.string.multi_space_key_current_title_tab, "string"));
        // The total count is stored as a string: with one tab before the add, "2".
        assertEquals(String.valueOf(tabs + 1), pref(R.string.multi_space_key_total_tab_count_new, "string"));
        // Destroyed before the next open, so only one list screen is alive at a time.
        first.pause().stop().destroy();

        // Rename the current tab: the row and the current tab's title change.
        ActivityController<ListActivity> second = open();
        activity = second.get();
        option(activity, "Work", 0);
        // The rename dialog is now the latest dialog and replaces the options list.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename field is found by type, searched from the dialog's decor view.
        input(rename.getWindow().getDecorView()).setText("Home");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Home".equals(tabTitle(process)));
        assertEquals("Home", pref(R.string.multi_space_key_current_title_tab, "string"));

        // Switch to the tab by a click on it: its own process's screen is opened.
        item(activity, "Home").performClick();
        assertEquals(prefix + process, started(activity));
        assertEquals(process, pref(R.string.multi_space_key_current_process, "integer"));
        // Switching to a tab also finishes the list screen.
        assertTrue(activity.isFinishing());
        second.pause().stop().destroy();

        // Delete: the row goes, its process waits on the idle list for the next tab, the count drops.
        ActivityController<ListActivity> third = open();
        activity = third.get();
        option(activity, "Home", 1);
        await(() -> tabTitle(process) == null);
        // The freed process is stored as a comma-terminated list; for process 1 this gives "1,".
        assertEquals(process + ",", pref(R.string.multi_space_key_idle_process, "string"));
        assertEquals(String.valueOf(tabs), pref(R.string.multi_space_key_total_tab_count_new, "string"));
        // It was the current tab: the home tile opens the default one again, under its title.
        assertEquals(prefix + 0, home());
        assertEquals(tabTitle(0), pref(R.string.multi_space_key_current_title_tab, "string"));

        // Then the default tab on its card: process 0 is opened and stored as the current one.
        activity.binding.defaultItem.getRoot().performClick();
        assertEquals(prefix + 0, started(activity));
        assertEquals(0, pref(R.string.multi_space_key_current_process, "integer"));
        assertEquals(tabTitle(0), pref(R.string.multi_space_key_current_title_tab, "string"));
        third.pause().stop().destroy();

        // Deleting a tab that is not the current one: the home tile still opens the current one.
        for (String title : new String[]{"Spare", "Work"}) {
            ActivityController<ListActivity> list = open();
            int count = list.get().getTabCount();
            add(list.get(), title);
            await(() -> list.get().getTabCount() > count);
            list.pause().stop().destroy();
        }
        // Work's process, read after the second add made it current.
        Object work = pref(R.string.multi_space_key_current_process, "integer");
        ActivityController<ListActivity> fourth = open();
        option(fourth.get(), "Spare", 1);
        await(() -> tabTitle(process) == null); // Spare took the idle process
        // Spare's removal leaves Work current, so the home tile still opens Work's process.
        assertEquals(prefix + work, home());
    }
}
