/*
 * Immutable event carrying a resource id and a size, with equality, hashing and text built from
 * both fields.
 */
package unnamed;

public final class UploadFileStartEvent implements ItemState {
    public final String resId;
    public final long size;

    public UploadFileStartEvent(String resId, long size) {
        super();
        this.resId = resId;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UploadFileStartEvent)) {
            return false;
        } else {
            UploadFileStartEvent event = (UploadFileStartEvent) other;
            // Objects.equals lets two events with null ids compare equal.
            if (!java.util.Objects.equals(this.resId, event.resId)) {
                return false;
            } else {
                return this.size == event.size;
            }
        }
    }

    /**
     * Computes the resId hash times 31 plus the size hash, using the same fields that equals
     * compares. It dereferences resId, so a null resId throws here even though equals accepts it.
     */
    @Override
    public final int hashCode() {
        int hash = this.resId.hashCode();
        return Long.hashCode(this.size) + hash * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UploadFileStart(");
        builder.append("resId=");
        builder.append(this.resId);
        builder.append(", ");
        builder.append("size=");
        builder.append(this.size);
        builder.append(")");
        return builder.toString();
    }
}
