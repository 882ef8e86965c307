/*
 * Answers event-store questions for one context. Mode 0 checks inside a database transaction
 * whether any event row exists for the context. Any other mode runs a StoreQuery with code 4
 * through the store's runInTransaction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventQueryTask implements LockedTask {
    public final int mode;
    public final StoreHolder owner;
    public final EventContext context;

    public EventQueryTask(StoreHolder owner, EventContext context, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object execute() {
        int selectedMode = mode;
        StoreHolder taskOwner = owner;
        EventContext taskContext = context;

        Object result;
        switch (selectedMode) {
            case 0:
                Closeable2 storage = (Closeable2) taskOwner.store;
                SQLiteDatabase db = storage.getDatabase();
                // Lookup and probe run inside one transaction. If either throws, endTransaction
                // runs without setTransactionSuccessful, so the transaction is rolled back.
                db.beginTransaction();
                
                try {
                    Long contextId = Closeable2.getContextId(db, taskContext);
                    
                    // An unknown context answers false without touching the events table.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        SQLiteDatabase database = storage.getDatabase();
                        String[] args = new String[]{contextId.toString()};
                        // LIMIT 1 stops at the first match, so moveToNext is true when at least
                        // one row came back. The finally closes the cursor even if moveToNext
                        // throws.
                        Cursor cursor = database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args);
                        
                        try {
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            default:
                Closeable2 eventStore = (Closeable2) taskOwner.store;
                // Whatever runInTransaction returns for this query becomes the task's result.
                StoreQuery query = new StoreQuery(eventStore, 4, taskContext);
                result = eventStore.runInTransaction(query);
        }
        
        return result;
    }
}
