/*
 * Runs one of two jobs against the event store's SQLite database, chosen by action, each in its
 * own transaction. Action 0 reads every row of log_event_dropped through a cursor callback that
 * fills a MetricsBuilder and a map, and returns the MetricsSnapshot it produces. Any other action
 * counts events older than the cleanup age per transport, records them as dropped with
 * MESSAGE_TOO_OLD, deletes them and returns the number of deleted rows.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTask implements GuardedTask {
    public final int action;
    public final EventStoreSqlite store;

    public DatabaseTask(EventStoreSqlite eventStoreSqlite, int i) {
        this.action = i;
        this.store = eventStoreSqlite;
    }

    @Override
    public final Object execute() {
        int i = this.action;
        EventStoreSqlite eventStoreSqlite = this.store;
        switch (i) {
            case 0: {
                int formatVersion = MetricsSnapshot.FORMAT_VERSION;
                MetricsBuilder builder = new MetricsBuilder(9, false);
                builder.timeWindow = null;
                builder.logSourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStoreSqlite.getDatabase();
                database.beginTransaction();
                MetricsSnapshot snapshot;
                try {
                    snapshot = (MetricsSnapshot) EventStoreSqlite.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new TaggedCallback(22, eventStoreSqlite, hashMap, builder));
                    // The transaction is marked successful only after the cursor callback returns;
                    // if it throws, endTransaction rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return snapshot;
            }
            default: {
                long time = eventStoreSqlite.clock.getTime();
                EventStoreConfig eventStoreConfig = eventStoreSqlite.config;
                // Cutoff example: time 1,000,000 ms with a cleanup age of 600,000 gives 400,000,
                // and only events strictly before that are counted and deleted.
                long j = time - eventStoreConfig.eventCleanUpAge;
                SQLiteDatabase database = eventStoreSqlite.getDatabase();
                database.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(j)};
                    // Counting and deleting use the same cutoff inside one transaction, so the
                    // recorded drop counts match the rows the delete removes.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (cursor.moveToNext()) {
                            eventStoreSqlite.recordDroppedEvents(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        // The cursor is closed before the delete, even if recording a drop throws.
                        cursor.close();
                    }
                    delete = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Integer.valueOf(delete);
            }
        }
    }
}
