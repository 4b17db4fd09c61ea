package unnamed;

/** The queue table: its name and how a row becomes a QueueItem. */
public class TableSpec {
    public final String tableName;

    public TableSpec(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    /** A row without data yields no item. */
    public QueueItem createItem(String dataId, byte[] data, int priority, int retryCount) {
        if (dataId == null || data == null) {
            return null;
        }
        return new QueueItem(dataId, data, priority, retryCount);
    }
}
