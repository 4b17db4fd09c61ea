// Stand-in for androidx.room internals (the invalidation tracker's refresh) that RunnableTask case 5 names; nothing in the app creates that case.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The database whose table changes are tracked, a pending-refresh flag and the observers. */
public class InvalidationTracker {
    public final Database database;
    public final Statement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ArrayList observerMap = new ArrayList();

    public InvalidationTracker(Database database, Statement cleanupStatement) {
        this.database = database;
        this.cleanupStatement = cleanupStatement;
    }

    /** True once the database is open. */
    public boolean ensureInitialized() {
        return this.database.c.getWritableDatabase().database != null;
    }

    /** The tracked database: its open helper (c), close lock (h) and write-ahead flag (f). */
    public static class Database {
        public final OpenHelper c;
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
        public boolean f;

        public Database(OpenHelper c) {
            this.c = c;
        }

        /** Runs a query on the writable database. */
        public Cursor i(SqlQuery query) {
            return this.c.getWritableDatabase().database.rawQuery(query.sql, null);
        }
    }

    public interface OpenHelper {
        DatabaseConnection getWritableDatabase();
    }

    public interface Statement {
        void execute();
    }
}
