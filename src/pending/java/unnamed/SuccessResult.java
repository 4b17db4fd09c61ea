package unnamed;

/**
 * A successful work result carrying its output data.
 */
public final class SuccessResult extends WorkResult {

    public final DataBundle outputData;

    /** Creates a successful result with the given output data. */
    public SuccessResult(DataBundle outputData) {
        this.outputData = outputData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() comparison: only another SuccessResult can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        SuccessResult that = (SuccessResult) o;

        return outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        // The class name is mixed into the hash alongside the data. outputData must be non-null,
        // or equals() and hashCode() throw.
        int result = getClass().getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
