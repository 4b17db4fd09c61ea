/*
 * Holds four public boolean flags and two nullable strings, and compares, hashes and prints
 * instances by all six fields. Every field is public and mutable, so a value's hash changes
 * whenever any field is reassigned.
 */
package unnamed;

public final class AiTaskPreQueryState {
    public boolean ignorePrepare;
    public boolean ignoreUpload;
    public boolean ignoreCreateTask;
    public boolean ignoreQueryTask;
    public String resultId;
    public String resultMd5;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiTaskPreQueryState)) {
            return false;
        }
        AiTaskPreQueryState that = (AiTaskPreQueryState) obj;
        // The strings go through Objects.equals, so two null ids or two null MD5 values count as
        // equal.
        return this.ignorePrepare == that.ignorePrepare && this.ignoreUpload == that.ignoreUpload && this.ignoreCreateTask == that.ignoreCreateTask && this.ignoreQueryTask == that.ignoreQueryTask && java.util.Objects.equals(this.resultId, that.resultId) && java.util.Objects.equals(this.resultMd5, that.resultMd5);
    }

    public final int hashCode() {
        int result = Boolean.hashCode(this.ignorePrepare);
        // This is the usual multiply-by-31 hash over the fields in declaration order.
        // Boolean.hashCode gives 1231 for true and 1237 for false, and a null string adds 0 at its
        // step.
        return (((((((((result * 31) + Boolean.hashCode(this.ignoreUpload)) * 31) + Boolean.hashCode(this.ignoreCreateTask)) * 31) + Boolean.hashCode(this.ignoreQueryTask)) * 31) + (this.resultId == null ? 0 : this.resultId.hashCode())) * 31) + (this.resultMd5 != null ? this.resultMd5.hashCode() : 0);
    }

    public final String toString() {
        boolean ignorePrepare = this.ignorePrepare;
        boolean ignoreUpload = this.ignoreUpload;
        boolean ignoreCreateTask = this.ignoreCreateTask;
        boolean ignoreQueryTask = this.ignoreQueryTask;
        // The builder ends after "resultId=", and the last two values, the ", resultMd5="
        // separator and the closing parenthesis are passed to HashUtils.finishToString instead of
        // being appended here.
        return HashUtils.finishToString(new StringBuilder("AiTaskPreQueryState(ignorePrepare=").append(ignorePrepare).append(", ignoreUpload=").append(ignoreUpload).append(", ignoreCreateTask=").append(ignoreCreateTask).append(", ignoreQueryTask=").append(ignoreQueryTask).append(", resultId="), this.resultId, ", resultMd5=", this.resultMd5, ")");
    }
}
