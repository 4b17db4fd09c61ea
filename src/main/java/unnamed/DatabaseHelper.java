/*
 * Opens a SQLite database at version 1 that holds one table, named by the caller, whose rows are
 * keyed by data_id.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The queue's database: one table of rows (data, data_id, priority, upload_retry_count, create_time). */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final String tableName;

    public DatabaseHelper(Context context, String name, String tableName) {
        super(context, name, null, 1);
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a database that already has the table; a second row with
        // the same data_id is refused by the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (data BLOB, data_id TEXT PRIMARY KEY, priority INTEGER, upload_retry_count INTEGER, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
