/*
 * Performs one Dao write on the tab held in its fields. dao and tab must both be set before run,
 * or run throws NullPointerException.
 */
package unnamed;

import com.torlera.pro.whats.web.app.multispace.tab.db.Dao;
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab;

/**
 * One write to the tab table: 0 deletes, 1 inserts and 2 updates the tab.
 */
public final class DbOperation implements Runnable {
    public final int operation;
    public Dao dao;
    public Tab tab;

    public DbOperation(int operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        // Any operation other than 0 or 1, not just 2, ends in an update.
        switch (this.operation) {
            case 0:
                this.dao.delete(this.tab);
                return;
            case 1:
                this.dao.insert(this.tab);
                return;
            default:
                this.dao.update(this.tab);
        }
    }
}
