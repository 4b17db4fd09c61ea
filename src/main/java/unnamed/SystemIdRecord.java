// Stand-in for WorkManager (Room) internals that VariantHolder case 12 names; nothing in the app creates that case.
package unnamed;

/** A work spec's system id row. */
public final class SystemIdRecord {
    public final String workSpecId;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
