// Stand-in for WorkManager (Room) internals that VariantHolder case 12 names; nothing in the app creates that case.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/** Stores a system id row, replacing the one of the same work spec. */
public final class EntityAdapter {
    public final RoomDatabase database;
    public final int kind;

    public EntityAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void store(SystemIdRecord record) {
        SupportSQLiteStatement statement =
                database.compileStatement("INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)");
        try {
            if (record.workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, record.workSpecId);
            }
            statement.bindLong(2, record.systemId);
            statement.executeInsert();
        } finally {
            try {
                statement.close();
            } catch (IOException ignored) {
                // Nothing more can be done with the statement here.
            }
        }
    }
}
