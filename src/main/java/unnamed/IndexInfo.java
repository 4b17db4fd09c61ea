/*
 * Value object for an index description: name, uniqueness and ordered column list. Its equality
 * treats any two names starting with "index_" as matching, and hashCode uses one fixed value for
 * such names so it stays consistent with equals.
 */
package unnamed;

import java.util.List;

public final class IndexInfo {
    public final List columns;
    public final String name;
    public final boolean unique;

    public IndexInfo(String str, List list, boolean z) {
        this.name = str;
        this.unique = z;
        this.columns = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IndexInfo.class != obj.getClass()) {
            return false;
        }
        IndexInfo indexInfo = (IndexInfo) obj;
        String str = indexInfo.name;
        if (this.unique != indexInfo.unique) {
            return false;
        }
        List list = this.columns;
        // List.equals compares in order, so the same columns in a different order are not equal.
        if (!list.equals(indexInfo.columns)) {
            return false;
        }
        String str2 = this.name;
        // Example: "index_a" and "index_b" with equal uniqueness and columns are equal, while
        // "idx_a" equals only "idx_a".
        return str2.startsWith("index_") ? str.startsWith("index_") : str2.equals(str);
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.name;
        if (str.startsWith("index_")) {
            // One constant for every "index_" name keeps equal objects hashing alike, since equals
            // ignores the rest of such names.
            i = -1184239155;
        } else {
            i = str.hashCode();
        }
        return (((i * 31) + (this.unique ? 1 : 0)) * 31) + this.columns.hashCode();
    }

    @Override
    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + "}";
    }
}
