/*
 * Runs one of two database jobs chosen by caseIndex. Each job runs in its own transaction, marked
 * successful only after the work finishes and always ended in finally, so an exception leaves
 * nothing committed. Index 0 reads the dropped-event counts into a ClientMetrics. Any other index
 * reports events older than the configured maximum age as dropped, deletes them and returns how
 * many rows went.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventDatabaseTask implements TransactionBlock {
    public final int caseIndex;
    public final Closeable2 store;

    public EventDatabaseTask(Closeable2 closeable2, int i) {
        this.caseIndex = i;
        this.store = closeable2;
    }

    @Override
    public final Object execute() {
        int i = this.caseIndex;
        final Closeable2 closeable2 = this.store;
        switch (i) {
            case 0:
                int initMarker = ClientMetrics.initMarker;
                // An empty metrics builder, with an empty entry list and empty namespace, and an
                // empty HashMap are both handed to the CursorHandler that tryWithCursor gets along
                // with the query cursor.
                final ListingResultRegistry metricsBuilder = new ListingResultRegistry(5);
                metricsBuilder.timeWindow = null;
                metricsBuilder.entries = new ArrayList<>();
                metricsBuilder.globalMetrics = null;
                metricsBuilder.namespace = "";
                final HashMap hashMap = new HashMap();
                SQLiteDatabase db = closeable2.getDatabase();
                db.beginTransaction();
                try {
                    ClientMetrics metrics = (ClientMetrics) Closeable2.tryWithCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(closeable2, hashMap, 14, metricsBuilder));
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            default:
                // The cutoff is now minus maxAgeMs: with now at 1,000,000 and maxAgeMs at 600,000,
                // events with timestamp_ms below 400,000 are counted and deleted.
                long now = closeable2.clock.getTime();
                long maxAge = closeable2.config.maxAgeMs;
                SQLiteDatabase eventsDb = closeable2.getDatabase();
                eventsDb.beginTransaction();
                try {
                    // events older than the allowed age are reported as dropped, then deleted
                    String[] strArr = {String.valueOf(now - maxAge)};
                    Cursor rawQuery = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        // Each row is one transport_name with its count. The counts are recorded
                        // under MESSAGE_TOO_OLD before the delete and inside the same transaction,
                        // so the report and the deletion commit together. The cursor is closed in
                        // finally even if recording fails.
                        while (rawQuery.moveToNext()) {
                            closeable2.recordDroppedEvents(rawQuery.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // Uses the same cutoff argument as the count query, so the rows deleted are
                    // the ones just counted. The boxed row count is the result.
                    int delete = eventsDb.delete("events", "timestamp_ms < ?", strArr);
                    eventsDb.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    eventsDb.endTransaction();
                }
        }
    }
}
