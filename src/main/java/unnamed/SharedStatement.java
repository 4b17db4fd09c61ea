// Stand-in for WorkManager (Room) internals that VariantHolder case 12 names; nothing in the app creates that case.
package unnamed;

import androidx.room.RoomDatabase;

/** A statement of one database, compiled from createQuery() when acquired. */
public abstract class SharedStatement {
    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public BoundStatement acquire() {
        database.assertNotMainThread();
        return new BoundStatement(database.compileStatement(createQuery()));
    }

    public void release(BoundStatement statement) {
    }
}
