// Stand-in for Android datatransport internals (its SQLite event store) that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Supplier;

/**
 * The event store over its database: the steps of TaggedCallback run on it in one transaction, or
 * over one cursor that is closed after them.
 */
public class EventStoreSqlite implements SubscriberPolicy {
    public static final EncodingType DEFAULT_ENCODING = new EncodingType("proto");

    public final SQLiteOpenHelper helper;
    public final EventStoreConfig config;
    public final Clock clock;
    public final Supplier instanceIdSupplier;

    public EventStoreSqlite(SQLiteOpenHelper helper, EventStoreConfig config, Clock clock, Supplier instanceIdSupplier) {
        this.helper = helper;
        this.config = config;
        this.clock = clock;
        this.instanceIdSupplier = instanceIdSupplier;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the step on the database in one transaction; a step that throws rolls it back. */
    public Object runInTransaction(ValueFunction step) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = step.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Adds count to the events of logSource dropped for reason. */
    public void recordDrop(long count, DropReason reason, String logSource) {
        runInTransaction(new ValueFunction() {
            @Override
            public Object apply(Object value) {
                SQLiteDatabase database = (SQLiteDatabase) value;
                String[] args = {logSource, Integer.toString(reason.number)};
                boolean known = (Boolean) withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new ValueFunction() {
                    @Override
                    public Object apply(Object cursor) {
                        return ((Cursor) cursor).getCount() > 0;
                    }
                });
                if (known) {
                    database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
                } else {
                    database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", new Object[]{logSource, reason.number, count});
                }
                return null;
            }
        });
    }

    /** The row id of the transport context in transport_contexts, or null when it has none. */
    public static Long findContextId(SQLiteDatabase database, BufferAllocator transportContext) {
        String[] args = {transportContext.backendName, Integer.toString(PriorityMapper.toInt(transportContext.priority))};
        return (Long) withCursor(database.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?", args, null, null, null), new ValueFunction() {
            @Override
            public Object apply(Object cursor) {
                Cursor rows = (Cursor) cursor;
                return rows.moveToNext() ? Long.valueOf(rows.getLong(0)) : null;
            }
        });
    }

    /** Runs the step over the cursor and closes it after. */
    public static Object withCursor(Cursor cursor, ValueFunction step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void close() {
        helper.close();
    }

    /** The wall clock of the store, in milliseconds. */
    public interface Clock {
        long now();
    }
}
