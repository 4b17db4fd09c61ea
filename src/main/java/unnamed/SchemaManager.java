// Stand-in for Google datatransport (SchemaManager) internals that CallbackAdapter case get names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

/** The events database helper: its context, schema version and database name. */
public class SchemaManager {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 7;

    public final Context context;
    public final int schemaVersion;
    public final String databaseName;

    public SchemaManager(Context context, int schemaVersion, String databaseName) {
        this.context = context;
        this.schemaVersion = schemaVersion;
        this.databaseName = databaseName;
    }
}
