/*
 * Result of a successful file operation that holds the output path and is compared and hashed by
 * that path alone.
 */
package unnamed;

public final class FileSuccessResult implements FileOperationResult {
    public final String outFile;

    public FileSuccessResult(String outFile) {
        this.outFile = outFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSuccessResult)) {
            return false;
        }
        FileSuccessResult result = (FileSuccessResult) other;
        if (!java.util.Objects.equals(outFile, result.outFile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null outFile, although equals accepts a null one.
        return outFile.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils2.concat("Success(outFile=", outFile, ")");
    }
}
