/*
 * Singleton function reference to BufferedChannelSupport.createSegment. invoke builds a new
 * ChannelSegmentNode with the given numeric id, linked after the previous segment and sharing its
 * channel.
 */
package unnamed;

import java.util.Objects;

public final class ChannelSegmentFactory extends FunctionReferenceBase implements SuspendFunction2 {
    public static final ChannelSegmentFactory INSTANCE = new ChannelSegmentFactory(2, BufferedChannelSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ChannelSegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long segmentId = ((Number) id).longValue();
        ChannelSegmentNode previousSegment = (ChannelSegmentNode) previous;
        ChannelSegmentNode nullSegment = BufferedChannelSupport.NULL_SEGMENT;
        // The id must be a Number. The previous segment must be non-null and have a non-null
        // channel, or a NullPointerException is thrown.
        return new ChannelSegmentNode(segmentId, previousSegment, Objects.requireNonNull(previousSegment.channel), 0);
    }
}
