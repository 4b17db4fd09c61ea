package unnamed;

public final class FinishResult implements Provider2 {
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
        // data is always the shared empty map, so equality depends on resultPath alone.
        return BindingErrors.areEqual(this.resultPath, that.resultPath) && EmptyMapHolder.INSTANCE.equals(EmptyMapHolder.INSTANCE);
    }

    @Override
    public final int hashCode() {
        // Matches equals: it uses resultPath only. A null resultPath throws here.
        return resultPath.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Finish(resultPath=" + resultPath + ", data=" + EmptyMapHolder.INSTANCE + ")";
    }
}
