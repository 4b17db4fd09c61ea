/*
 * Opens a platform SQLite helper lazily under one lock and hands out writable connections from it.
 * The write-ahead logging choice is remembered, so it applies whether it is set before or after
 * the helper exists. close and getConnection both go through getDatabase, so either one creates
 * the helper if it does not exist yet.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class SqliteDelegate implements DatabaseOpenHelper {
    public final Context context;
    public final String name;
    public PlatformOpenHelper database;
    public final OpenCallback config;
    public final boolean noBackup;
    public final Object lock;
    public boolean writeAheadLogging;

    public SqliteDelegate(Context context, String name, OpenCallback config, boolean noBackup) {
        this.context = context;
        this.name = name;
        this.config = config;
        this.noBackup = noBackup;
        this.lock = new Object();
    }

    public final PlatformOpenHelper getDatabase() {
        synchronized (lock) {
            if (database == null) {
                DatabaseWrapper[] callbacks = new DatabaseWrapper[1];
                // The no-backup files directory is used only when a name is given and noBackup is
                // set. A null name is passed through unchanged.
                if (name != null && noBackup) {
                    File dir = new File(context.getNoBackupFilesDir(), name);
                    database = new PlatformOpenHelper(context, dir.getAbsolutePath(), callbacks, config);
                } else {
                    database = new PlatformOpenHelper(context, name, callbacks, config);
                }
                // Applies a flag set before creation, so that setting is not lost.
                database.setWriteAheadLoggingEnabled(writeAheadLogging);
            }
            return database;
        }
    }

    @Override
    public final void close() {
        getDatabase().close();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {
            SQLiteOpenHelper db = database;
            if (db != null) {
                db.setWriteAheadLoggingEnabled(enabled);
            }
            // Stored even when the helper already exists, so a helper created later would use the
            // same setting.
            writeAheadLogging = enabled;
        }
    }

    @Override
    public final DatabaseWrapper getConnection() {
        return getDatabase().getWritableWrapper();
    }
}
