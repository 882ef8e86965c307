/*
 * Gives the tab screens one access point to the tab table: the dao for writes and a LiveData of
 * every row converted from the dao's flow.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.torlera.pro.whats.web.app.multispace.tab.db.Dao;
import com.torlera.pro.whats.web.app.multispace.tab.db.Database;
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The tab table's dao and its rows as LiveData, refreshed each time the table changes.
 */
public final class TabRepository {
    public final Dao dao;
    public final LiveData<List<Tab>> allTabs;

    public TabRepository(Application application) {
        this.dao = Database.getInstance(application).tabDao();
        // The 5000 ms timeout keeps the flow collected for five seconds after the last observer
        // goes away, so a brief stop such as a configuration change doesn't restart the query.
        this.allTabs = FlowLiveDataConversions.asLiveData(this.dao.getAllTabs(), EmptyCoroutineContext.INSTANCE, 5000L);
    }
}
