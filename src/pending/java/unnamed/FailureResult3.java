/*
 * Failed WorkResult whose output data is always DataBundle.DEFAULT. Two failures are equal when
 * both are exactly this class and their output data are equal.
 */
package unnamed;

public final class FailureResult3 extends WorkResult {
    public final DataBundle outputData;

    public FailureResult3() {
        super();
        outputData = DataBundle.DEFAULT;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FailureResult3.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult3) obj).outputData);
    }

    @Override 
    public final int hashCode() {
        // Mixes the class name's hash with the output data's hash, so every instance hashes the
        // same as long as DEFAULT's hash stays stable.
        return ((FailureResult3.class.getName().hashCode() * 31) + this.outputData.hashCode());
    }

    @Override 
    public final String toString() {
        String out;
        StringBuilder sb = new StringBuilder();
        sb.append("Failure {mOutputData=");
        sb.append(this.outputData);
        out = "}";
        sb.append(out);
        return sb.toString();
    }
}
