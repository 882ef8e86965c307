/*
 * Tests the tab ViewModel against the Room table. An observer that is never removed copies each
 * list emitted by getAllTabs into the tabs field. The test then inserts, updates and deletes a
 * tab, and after each change it polls that copy until the change appears.
 */
package com.torlera.pro.whats.web.app.multispace.tab.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ViewModelTest {
    /**
     * The latest emitted list. Only the observer writes to it, on the main looper.
     */
    private final List<Tab> tabs = new ArrayList<>();

    // The writes run on their own threads and the list comes back through LiveData.
    private void awaitTabs(Predicate<List<Tab>> condition) throws InterruptedException {
        // At most 100 rounds of 20 ms, so about 2 s before the assertion fails.
        for (int i = 0; i < 100 && !condition.test(tabs); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(true, condition.test(tabs));
    }

    @Test
    public void tabIsInsertedRenamedAndDeletedInTheTable() throws InterruptedException {
        ViewModel viewModel = new ViewModel((Application) RuntimeEnvironment.getApplication());
        viewModel.getAllTabs().observeForever(list -> {
            tabs.clear();
            tabs.addAll(list);
        });
        // The table is created with the default tab in process 0.
        awaitTabs(list -> list.size() == 1);
        // The comparison goes through Tab's equals.
        assertEquals(new Tab("Multi Space", 0), tabs.get(0));

        viewModel.insert(new Tab("Work", 1));
        awaitTabs(list -> list.size() == 2);
        // The inserted tab is expected at index 1, after the default tab.
        Tab work = tabs.get(1);
        Tab renamed = new Tab("Home", work.getProcessNumber());
        // The new object takes the stored row's id, so the update refers to that existing row.
        renamed.setTabId(work.getTabId());
        viewModel.update(renamed);
        awaitTabs(list -> list.get(1).getTitle().equals("Home"));

        viewModel.delete(renamed);
        awaitTabs(list -> list.size() == 1);
    }
}
