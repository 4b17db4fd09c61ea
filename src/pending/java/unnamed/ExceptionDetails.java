/*
 * Immutable description of a thrown exception, holding its type, optional reason, stack frames,
 * optional cause and overflow count. equals, hashCode and toString are all based on these values.
 */
package unnamed;

import java.util.List;

public final class ExceptionDetails extends ThrowableInfo {
    public final String type;
    public final String reason;
    public final List frames;
    public final ThrowableInfo causedBy;
    public final int overflowCount;

    public ExceptionDetails(String type, String reason, List frames, ThrowableInfo causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj != this) {
            if (obj instanceof ThrowableInfo) {
                ExceptionDetails exceptionDetails = (ExceptionDetails) ((ThrowableInfo) obj);
                // A null reason or causedBy matches only another null. type and frames are
                // compared directly, so they must be non-null.
                if (this.type.equals(exceptionDetails.type) && ((this.reason != null ? this.reason.equals(exceptionDetails.reason) : exceptionDetails.reason == null) && this.frames.equals(exceptionDetails.frames) && (this.causedBy != null ? this.causedBy.equals(exceptionDetails.causedBy) : exceptionDetails.causedBy == null) && this.overflowCount == exceptionDetails.overflowCount)) {
                    z = true;
                    return z;
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.type.hashCode();
        // Fields are folded in the order type, reason, frames, causedBy, overflowCount. Each step
        // multiplies by 1000003 and XORs in the next hash, and a null reason or causedBy
        // contributes 0.
        int hashCode2 = (this.reason == null ? 0 : this.reason.hashCode()) ^ ((hashCode ^ 1000003) * 1000003);
        int hashCode3 = ((this.causedBy != null ? this.causedBy.hashCode() : 0) ^ (((hashCode2 * 1000003) ^ this.frames.hashCode()) * 1000003)) * 1000003;
        return hashCode3 ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Exception{type=").append(this.type).append(", reason=").append(this.reason).append(", frames=").append(this.frames).append(", causedBy=").append(this.causedBy).append(", overflowCount=");
        // The builder, the overflow count and the closing brace are passed together to HashUtils.h
        // to finish the text.
        return HashUtils.h(sb, this.overflowCount, "}");
    }
}
