/*
 * Item state carrying one result path; two instances are equal when their paths are equal under
 * Objects.equals, and toString prints the path with an empty data map.
 */
package unnamed;

public final class FinishResult implements ItemState {
    public final String resultPath;

    public FinishResult(String resultPath) {
        this.resultPath = resultPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishResult)) {
            return false;
        }
        FinishResult that = (FinishResult) other;
        return java.util.Objects.equals(this.resultPath, that.resultPath) && java.util.Collections.emptyMap().equals(java.util.Collections.emptyMap());
    }

    @Override
    public final int hashCode() {
        // Example: a path whose String hash is 3 gives 93.
        return resultPath.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Finish(resultPath=" + resultPath + ", data=" + java.util.Collections.emptyMap() + ")";
    }
}
