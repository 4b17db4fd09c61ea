/*
 * Value holding a thread's name, importance and list of frames. It is compared and hashed on all
 * three fields and printed as Thread{...}.
 */
package unnamed;

import java.util.List;

public final class ThreadInfo extends BaseThreadInfo {

    public final String name;

    public final int importance;

    public final List frames;

    /**
     * The constructor takes importance, frames and name, an order that differs from the field
     * order.
     */
    public ThreadInfo(int i, List list, String str) {
        this.name = str;
        this.importance = i;
        this.frames = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseThreadInfo) {
            ThreadInfo threadInfo = (ThreadInfo) ((BaseThreadInfo) obj);
            if (this.name.equals(threadInfo.name) && this.importance == threadInfo.importance && this.frames.equals(threadInfo.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR scheme, with name first and frames last, and
        // needs a non-null name and non-null frames.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
