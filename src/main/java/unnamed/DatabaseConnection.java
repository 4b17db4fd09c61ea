// Stand-in for androidx.room internals (an open database) that RunnableTask case 5 names; nothing in the app creates that case.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database and its transactions. */
public final class DatabaseConnection {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }
}
