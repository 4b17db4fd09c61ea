/*
 * Builds EntryListMessage values. create starts every list as the shared immutable empty list and
 * both sub-messages as their defaults; mergeFromMessage and mergeFromStream fold other messages
 * in, and buildPartial hands the builder's state to a new message. bitField0_ carries two kinds of
 * flags: bits 0x1, 0x2 and 0x4 mean entries, options or values is a mutable copy this builder
 * owns, and 0x8 and 0x10 mean settings or extras was set. build adds an initialization check to
 * buildPartial.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class EntryListMessageBuilder extends GeneratedMessageBuilder {

    public int bitField0_;
    public List entries;
    public List options;
    public List values;
    public ItemListMessage2 settings;
    public ExtrasMessage extras;

    public static EntryListMessageBuilder create() {
        EntryListMessageBuilder builder = new EntryListMessageBuilder();
        // The starting lists are immutable and unowned (bits clear), so the first merge either
        // shares the incoming list or copies before adding.
        List empty = Collections.EMPTY_LIST;
        builder.entries = empty;
        builder.options = empty;
        builder.values = empty;
        builder.settings = ItemListMessage2.DEFAULT_INSTANCE;
        builder.extras = ExtrasMessage.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final ProducerBase build() {
        // Throws UninitializedMessageException when the partial message fails isInitialized.
        EntryListMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        } else {
            throw new UninitializedMessageException();
        }
    }


    @Override
    public final MessageBuilder5 mergeFromStream(CodedInput input,
                                                  ListenerRegistry extensionRegistry)
            throws IOException {
        // On a parse error, the partial message carried in the exception's a field is still merged
        // in the finally block before the exception propagates; a successful parse is merged the
        // same way.
        EntryListMessage parsedMessage = null;
        try {
            EntryListMessage.PARSER.getClass();
            parsedMessage = new EntryListMessage(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (EntryListMessage) e.a;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilder5 mergeFrom(ProtoMessage other) {
        mergeFromMessage((EntryListMessage) other);
        return this;
    }

    @Override
    public final Object clone() {
        // buildPartial freezes this builder's lists as well and clears their owned bits, so the
        // first later add on either builder copies before changing anything.
        EntryListMessageBuilder result = create();
        result.mergeFromMessage(buildPartial());
        return result;
    }



    public final EntryListMessage buildPartial() {
        EntryListMessage result = new EntryListMessage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Each owned list is wrapped as unmodifiable and its bit cleared before the message takes
        // it; the next merge into this builder must then copy, so the built message never sees
        // later additions.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            entries = Collections.unmodifiableList(entries);
            bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.entries = entries;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            options = Collections.unmodifiableList(options);
            bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.options = options;
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            values = Collections.unmodifiableList(values);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.values = values;
        // Set-bits are read from the snapshot and renumbered: builder bit 0x8 becomes message bit
        // 0x1, and 0x10 becomes 0x2. For example, bitField0_ 0x19 (entries owned, both
        // sub-messages set) leaves the builder at 0x18 and gives the message 0x3.
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000001;
        }
        result.settings = settings;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000002;
        }
        result.extras = extras;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final void mergeFromMessage(EntryListMessage other) {
        // Merging the default instance changes nothing.
        if (other == EntryListMessage.DEFAULT_INSTANCE) return;
        // For each list, an empty own list simply takes the other message's list, unowned;
        // otherwise the own list is copied once (setting its bit) and the other's elements are
        // appended. The same steps repeat for options and values.
        if (!other.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = other.entries;
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    entries = new ArrayList(entries);
                    bitField0_ |= 0x00000001;
                }
                this.entries.addAll(other.entries);
            }
        }
        if (!other.options.isEmpty()) {
            if (this.options.isEmpty()) {
                this.options = other.options;
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    options = new ArrayList(options);
                    bitField0_ |= 0x00000002;
                }
                this.options.addAll(other.options);
            }
        }
        if (!other.values.isEmpty()) {
            if (this.values.isEmpty()) {
                this.values = other.values;
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    values = new ArrayList(values);
                    bitField0_ |= 0x00000004;
                }
                this.values.addAll(other.values);
            }
        }
        // A settings value that is already set and not the default is merged field by field
        // through a builder; otherwise the other's value replaces it, and either way settings now
        // counts as set.
        if ((other.bitField0_ & 0x00000001) == 0x00000001) {
            if (((bitField0_ & 0x00000008) == 0x00000008) &&
                    settings != ItemListMessage2.DEFAULT_INSTANCE) {
                ItemListBuilder settingsBuilder = ItemListMessage2.newBuilder(settings);
                settingsBuilder.mergeSecondVariant(other.settings);
                settings = settingsBuilder.buildSecondVariant();
            } else {
                settings = other.settings;
            }
            bitField0_ |= 0x00000008;
        }
        if ((other.bitField0_ & 0x00000002) == 0x00000002) {
            if (((bitField0_ & 0x00000010) == 0x00000010) &&
                    extras != ExtrasMessage.DEFAULT_INSTANCE) {
                // Extras combine the same way, through a ListBuilder2 that starts from an empty
                // list and merges the current extras, then the incoming ones.
                ListBuilder2 extrasBuilder = new ListBuilder2(2);
                extrasBuilder.items = Collections.EMPTY_LIST;
                extrasBuilder.mergeFrom(extras);
                extrasBuilder.mergeFrom(other.extras);
                extras = extrasBuilder.build();
            } else {
                extras = other.extras;
            }
            bitField0_ |= 0x00000010;
        }
        // Extension fields and unknown bytes are appended, the other message's after this
        // builder's.
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }

}
