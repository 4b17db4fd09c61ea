/*
 * Value object keyed by queryMd5 alone: equals and hashCode read only that field, while toString
 * also prints fixed settings that no field stores.
 */
package unnamed;

public final class AiCommonTaskConfig {
    public final String queryMd5;

    public AiCommonTaskConfig(String str) {
        super();
        this.queryMd5 = str;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiCommonTaskConfig)) {
            return false;
        }
        return java.util.Objects.equals(this.queryMd5, ((AiCommonTaskConfig) obj).queryMd5);
    }

    @Override 
    public final int hashCode() {
        // Starts from a fixed seed, adds the md5's hash (0 when it is null), then mixes in a
        // constant false, so equal md5 values always hash alike.
        return ((HashUtils.combine(208123424, 31, true) + (this.queryMd5 == null ? 0 : this.queryMd5.hashCode())) * 31 + Boolean.hashCode(false));
    }

    @Override 
    public final String toString() {
        return StringUtil.concat("AiCommonTaskConfig(rootPathName=Pridavio, fileNamePrefix=Pridavio, queryFirst=true, queryMd5=", this.queryMd5,
                ", checkUploadMd5=false)");
    }
}
