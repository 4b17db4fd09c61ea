/*
 * Builder for PackageInfo messages. bitField bits 1 to 16 mark which of the five single-valued
 * fields are set, and bits 32 and 64 mark items_ and extras_ as mutable lists this builder owns.
 * mergeFrom(CodedInput) parses a PackageInfo and folds it in through mergeFrom(PackageInfo), which
 * copies the set fields, merges config_ and appends list entries. buildPartial2 copies everything
 * into a new PackageInfo and freezes any lists the builder owns. build does the same but also
 * requires the result to be initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder2 extends MessageBuilder5 implements PackageInfoOrBuilder {
    /**
     * Bits 1, 2, 4, 8 and 16 mark numberOne_, numberTwo_, mode_, config_ and numberThree_ as set.
     * Bits 32 and 64 mark items_ and extras_ as builder-owned ArrayLists.
     */
    public int bitField;
    public int numberOne_;
    public int numberTwo_;
    public BoolState mode_;
    public SaveInfoMessage config_;
    public int numberThree_;
    public List items_;
    public List extras_;

    public static MessageBuilder2 newBuilder() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.mode_ = BoolState.TRUE;
        builder.config_ = SaveInfoMessage.DEFAULT_INSTANCE;
        // Both lists start on the shared immutable empty list with their owner bits clear, so the
        // first append makes a copy.
        builder.extras_ = builder.items_ = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final ProducerBase build() {
        PackageInfo result = this.buildPartial2();
        // An uninitialized result throws UninitializedMessageException, while buildPartial2 skips
        // this check.
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedMessageException();
        }
    }

    @Override
    public final MessageBuilder5 mergeFrom(CodedInput input, ListenerRegistry registry) {
        try {
            PackageInfo unfinished = null;
            PackageInfo parsed;
            try {
                try {
                    // lets the checked parse exception be caught below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    PackageInfo.PARSER.getClass();
                    parsed = new PackageInfo(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is kept so the outer catch can merge the fields
                    // that were read before the failure.
                    unfinished = (PackageInfo) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw e;
            }
            this.mergeFrom(parsed);
            return this;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original throwable unchanged, including checked parse
            // exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final MessageBuilder5 mergeFrom(BaseMessage message) {
        this.mergeFrom(((PackageInfo) message));
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder2 builder = newBuilder();
        // The copy is made through a built snapshot, so the new builder starts with its list owner
        // bits clear.
        builder.mergeFrom(this.buildPartial2());
        return builder;
    }

    public final PackageInfo buildPartial2() {
        PackageInfo result = new PackageInfo(this);
        // Values are always copied, but only their presence bits are carried over. For example, a
        // bitField of 0b00101 gives the result the bits 0b00101.
        int bits = 1;
        if ((this.bitField & bits) != bits) {
            bits = 0;
        }
        result.numberOne_ = this.numberOne_;
        if ((this.bitField & 2) == 2) {
            bits |= 2;
        }
        result.numberTwo_ = this.numberTwo_;
        if ((this.bitField & 4) == 4) {
            bits |= 4;
        }
        result.mode_ = ((BoolState) this.mode_);
        if ((this.bitField & 8) == 8) {
            bits |= 8;
        }
        result.config_ = ((SaveInfoMessage) this.config_);
        if ((this.bitField & 16) == 16) {
            bits |= 16;
        }
        result.numberThree_ = this.numberThree_;
        // A list the builder owns is wrapped as unmodifiable and its bit is cleared, so a later
        // merge copies it before adding and the built message's list stays unchanged.
        if ((this.bitField & 32) == 32) {
            this.items_ = Collections.unmodifiableList(this.items_);
            this.bitField &= -33;
        }
        result.items_ = ((List) this.items_);
        if ((this.bitField & 64) == 64) {
            this.extras_ = Collections.unmodifiableList(this.extras_);
            this.bitField &= -65;
        }
        result.extras_ = ((List) this.extras_);
        // The result keeps only presence bits 1 to 16 and never the list ownership bits.
        result.bitField = bits;
        return result;
    }

    public final void mergeFrom(PackageInfo other) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (other == PackageInfo.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            int numberOne = other.numberOne_;
            this.bitField |= 1;
            this.numberOne_ = numberOne;
        }
        if ((other.bitField & 2) == 2) {
            int numberTwo = other.numberTwo_;
            this.bitField |= 2;
            this.numberTwo_ = numberTwo;
        }
        if ((other.bitField & 4) == 4) {
            BoolState mode = other.mode_;
            // getClass rejects a null mode with a NullPointerException before any state is
            // changed.
            mode.getClass();
            this.bitField |= 4;
            this.mode_ = mode;
        }
        if ((other.bitField & 8) == 8) {
            SaveInfoMessage config = other.config_;
            // config_ is merged field by field only when this builder already has a non-default
            // config set. Otherwise the incoming config replaces it.
            if ((this.bitField & 8) == 8 && (this.config_ != SaveInfoMessage.DEFAULT_INSTANCE)) {
                SaveInfoBuilder configBuilder = SaveInfoMessage.toBuilder(this.config_);
                configBuilder.mergeFrom(config);
                this.config_ = configBuilder.buildPartial();
            } else {
                this.config_ = config;
            }
            this.bitField |= 8;
        }
        if ((other.bitField & 16) == 16) {
            int numberThree = other.numberThree_;
            this.bitField |= 16;
            this.numberThree_ = numberThree;
        }
        if (!other.items_.isEmpty()) {
            // An empty target adopts the other list without copying and clears its owner bit. For
            // example, when items_ is empty and other has [a], the list is shared. A later merge
            // with [b] then copies it to [a] and adds b, giving [a, b] with bit 32 set.
            if (this.items_.isEmpty()) {
                this.items_ = other.items_;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.items_ = new ArrayList(this.items_);
                    this.bitField |= 32;
                }
                this.items_.addAll(other.items_);
            }
        }
        if (!other.extras_.isEmpty()) {
            if (this.extras_.isEmpty()) {
                this.extras_ = other.extras_;
                this.bitField &= -65;
            } else {
                if ((this.bitField & 64) != 64) {
                    this.extras_ = new ArrayList(this.extras_);
                    this.bitField |= 64;
                }
                this.extras_.addAll(other.extras_);
            }
        }
        // Unknown fields from both messages are kept, this builder's first.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass through a method that declares no checked
        // exception, and it always throws, so the return is never reached.
        throw (T) thrown;
    }
}
