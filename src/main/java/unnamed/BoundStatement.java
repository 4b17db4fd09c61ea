// Stand-in for WorkManager (Room) internals that VariantHolder case 12 names; nothing in the app creates that case.
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled statement with its arguments bound; hands on to the SQLite statement. */
public final class BoundStatement {
    public final SupportSQLiteStatement statement;

    public BoundStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
