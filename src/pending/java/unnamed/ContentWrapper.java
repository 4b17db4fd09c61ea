/*
 * Holds a value together with the timeline taken from a TimelineHolder at construction, and
 * returns both unchanged through its getters.
 */
package unnamed;

public final class ContentWrapper implements SourceProvider2 {
    public final Object content;
    public BaseTimeline target;

    public ContentWrapper(Object obj, TimelineHolder holder) {
        this.content = obj;
        this.target = holder.timeline;
    }

    @Override
    public final Object getValue() {
        return this.content;
    }

    @Override
    public final BaseTimeline getMetadata() {
        return this.target;
    }
}
