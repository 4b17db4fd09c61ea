/*
 * Builds PackageInfo2 messages with three optional fields, index, count and scope, whose presence
 * is tracked in bitField as bits 1, 2 and 4. mergeFrom copies only the fields set in the source,
 * and buildPartial4 copies all three values and the presence bits into a new message. The
 * CodedInput overload parses a whole message and merges it; if parsing fails, it merges any
 * partial result and then rethrows the failure.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class PackageInfoBuilder extends MessageBuilder5 implements PackageInfoOrBuilder {
    public int bitField;
    public int count;
    public int index;
    public PackageScope scope;

    /**
     * New builders start with index -1, scope PACKAGE, count 0 and no presence bits.
     */
    public static PackageInfoBuilder create() {
        PackageInfoBuilder builder = new PackageInfoBuilder();
        builder.index = -1;
        builder.scope = PackageScope.PACKAGE;
        return builder;
    }

    /**
     * Values are copied even when unset, but only set bits carry over: bitField 5 gives a result
     * with index and scope marked present and count copied but left unmarked.
     */
    public final PackageInfo2 buildPartial4() {
        PackageInfo2 result = new PackageInfo2(this);
        int fromBits = this.bitField;
        int toBits = 1;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }

        result.index = this.index;
        int withCount = toBits;
        if ((fromBits & 2) == 2) {
            withCount = toBits | 2;
        }

        result.count = this.count;
        toBits = withCount;
        if ((fromBits & 4) == 4) {
            toBits = withCount | 4;
        }

        result.scope = this.scope;
        result.bitField = toBits;
        return result;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }

    public final void mergeFrom(PackageInfo2 data) {
        // Merging the default instance changes nothing.
        if (data != PackageInfo2.DEFAULT_INSTANCE) {
            int dataBits = data.bitField;
            if ((dataBits & 1) == 1) {
                int index = data.index;
                this.bitField |= 1;
                this.index = index;
            }

            if ((dataBits & 2) == 2) {
                int count = data.count;
                this.bitField |= 2;
                this.count = count;
            }

            if ((dataBits & 4) == 4) {
                PackageScope scope = data.scope;
                // A null scope throws NullPointerException here, before any state for it changes.
                scope.getClass();
                this.bitField |= 4;
                this.scope = scope;
            }

            this.unknownFields = this.unknownFields.i(data.unknownFields);
        }
    }

    @Override
    public final ProducerBase buildPartial() {
        PackageInfo2 result = this.buildPartial4();
        // Unlike buildPartial4, this fails with UninitializedMessageException when the result is
        // not initialised.
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedMessageException();
        }
    }

    @Override
    public final MessageBuilder5 mergeFrom(CodedInput input, ListenerRegistry registry) {
        Throwable failure;
        parse:
        {
            PackageInfo2 partial = null;

            PackageInfo2 parsed;
            try {
                try {
                    // makes the checked exception catchable; the constructor does not declare it
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    PackageInfo2.PARSER.getClass();
                    parsed = new PackageInfo2(input);
                } catch (InvalidProtocolBufferException e) {
                    partial = (PackageInfo2) e.a;
                    throw e;
                }
            } catch (Throwable e) {
                failure = e;
                // Whatever was parsed before the failure is still merged, and then the original
                // exception is thrown unchanged.
                if (partial != null) {
                    this.mergeFrom(partial);
                }
                break parse;
            }

            this.mergeFrom(parsed);
            return this;
        }

        throw rethrow(failure);
    }

    @Override
    public final MessageBuilder5 setExtension(LiteMessage message) {
        this.mergeFrom((PackageInfo2) message);
        return this;
    }

    @Override
    public final Object clone() {
        // The copy gets this builder's set fields; unset ones keep the defaults from create rather
        // than this builder's values.
        PackageInfoBuilder copy = create();
        PackageInfo2 built = this.buildPartial4();
        copy.mergeFrom(built);
        return copy;
    }
}
