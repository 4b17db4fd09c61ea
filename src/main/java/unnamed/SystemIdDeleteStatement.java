// Stand-in for WorkManager (Room) internals that VariantHolder case 12 names; nothing in the app creates that case.
package unnamed;

import androidx.room.RoomDatabase;

/** Deletes the system id row of one work spec (its id is argument 1). */
public final class SystemIdDeleteStatement extends SharedStatement {
    public final int kind;

    public SystemIdDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
