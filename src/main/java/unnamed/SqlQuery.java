// Stand-in for androidx.room internals (a plain SQL query) that RunnableTask case 5 names; nothing in the app creates that case.
package unnamed;

public final class SqlQuery {
    public final String sql;
    public final boolean readOnly;

    public SqlQuery(String sql, boolean readOnly) {
        this.sql = sql;
        this.readOnly = readOnly;
    }
}
