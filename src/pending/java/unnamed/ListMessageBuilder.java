/*
 * A protobuf-lite style builder for ListMessage with one int field (mFirst, default 6) and four
 * repeated lists. mBits records whether first was set (bit 1) and whether the builder owns a
 * private ArrayList for each list (bits 2, 4, 8, 16 for A to D). mergeFrom adopts an incoming list
 * when its own is empty, and copies into an owned ArrayList before appending otherwise.
 * buildPartial wraps owned lists with unmodifiableList and clears their bits, so message and
 * builder can share the lists and the next append copies again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ListMessageBuilder extends GeneratedMessageBuilder {
    /**
     * Bit 1 means first was explicitly set; bits 2, 4, 8 and 16 mean that mListA, B, C or D is a
     * private, mutable ArrayList.
     */
    public int mBits;
    public int mFirst;
    public List mListA;
    public List mListB;
    public List mListC;
    public List mListD;

    /**
     * All four lists start as the shared immutable Collections.EMPTY_LIST, so appends must go
     * through mergeFrom's copy path.
     */
    public static ListMessageBuilder create() {
        ListMessageBuilder listMessageBuilder = new ListMessageBuilder();
        listMessageBuilder.mFirst = 6;
        List list = Collections.EMPTY_LIST;
        listMessageBuilder.mListA = list;
        listMessageBuilder.mListB = list;
        listMessageBuilder.mListC = list;
        listMessageBuilder.mListD = list;
        return listMessageBuilder;
    }

    @Override
    public final ProducerBase build() {
        ListMessage buildPartial = buildPartial();
        // buildPartial does no check; build throws UninitializedMessageException when
        // isInitialized fails.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageBuilder5 mergeFrom(CodedInput codedInput, ListenerRegistry listenerRegistry) {
        try {
            ListMessage listMessage2 = null;
            ListMessage listMessage;
            try {
                try {
                    listMessage = new ListMessage(codedInput, listenerRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message carried by the exception is kept so the outer
                    // handler can merge it before rethrowing.
                    listMessage2 = (ListMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (listMessage2 != null) {
                    // Fields read before the failure are merged into the builder, and then the
                    // same exception is rethrown.
                    mergeFrom(listMessage2);
                }
                throw th;
            }
            mergeFrom(listMessage);
            return this;
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, even a checked one, rather
            // than wrapping it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final MessageBuilder5 setExtension(MessageLite messageLite) {
        // The message is cast to ListMessage, so any other MessageLite throws ClassCastException.
        mergeFrom((ListMessage) messageLite);
        return this;
    }

    @Override
    public final Object clone() {
        // buildPartial freezes owned lists and clears their bits, so both builders share those
        // unmodifiable lists until one of them appends and makes its own copy.
        ListMessageBuilder create = create();
        create.mergeFrom(buildPartial());
        return create;
    }

    public final ListMessage buildPartial() {
        ListMessage listMessage = new ListMessage(this);
        // The message's bitField gets 1 only when bit 1 is set, but mFirst is copied either way,
        // so an unset first still carries the default 6.
        int i = 1;
        if ((this.mBits & 1) != 1) {
            i = 0;
        }
        listMessage.first = this.mFirst;
        if ((this.mBits & 2) == 2) {
            // Freezing clears the ownership bit: mBits 0b0111 (first set, A and B owned) becomes
            // 0b0001 after buildPartial.
            this.mListA = Collections.unmodifiableList(this.mListA);
            this.mBits &= -3;
        }
        listMessage.listA = this.mListA;
        if ((this.mBits & 4) == 4) {
            this.mListB = Collections.unmodifiableList(this.mListB);
            this.mBits &= -5;
        }
        listMessage.listB = this.mListB;
        if ((this.mBits & 8) == 8) {
            this.mListC = Collections.unmodifiableList(this.mListC);
            this.mBits &= -9;
        }
        listMessage.listC = this.mListC;
        if ((this.mBits & 16) == 16) {
            this.mListD = Collections.unmodifiableList(this.mListD);
            this.mBits &= -17;
        }
        listMessage.listD = this.mListD;
        listMessage.bitField = i;
        return listMessage;
    }

    public final void mergeFrom(ListMessage listMessage) {
        // Merging the default instance changes nothing.
        if (listMessage != ListMessage.DEFAULT_INSTANCE) {
            // first is taken only when the source marks it present, and bit 1 is then set.
            if ((listMessage.bitField & 1) == 1) {
                int i = listMessage.first;
                this.mBits |= 1;
                this.mFirst = i;
            }
            if (!listMessage.listA.isEmpty()) {
                // With an empty list the source's list is adopted by reference and the ownership
                // bit cleared. For example, merging [x] then [y] adopts [x], then copies it into a
                // new ArrayList, sets bit 2, and appends, giving [x, y].
                if (this.mListA.isEmpty()) {
                    this.mListA = listMessage.listA;
                    this.mBits &= -3;
                } else {
                    if ((this.mBits & 2) != 2) {
                        this.mListA = new ArrayList(this.mListA);
                        this.mBits |= 2;
                    }
                    this.mListA.addAll(listMessage.listA);
                }
            }
            if (!listMessage.listB.isEmpty()) {
                if (this.mListB.isEmpty()) {
                    this.mListB = listMessage.listB;
                    this.mBits &= -5;
                } else {
                    if ((this.mBits & 4) != 4) {
                        this.mListB = new ArrayList(this.mListB);
                        this.mBits |= 4;
                    }
                    this.mListB.addAll(listMessage.listB);
                }
            }
            if (!listMessage.listC.isEmpty()) {
                if (this.mListC.isEmpty()) {
                    this.mListC = listMessage.listC;
                    this.mBits &= -9;
                } else {
                    if ((this.mBits & 8) != 8) {
                        this.mListC = new ArrayList(this.mListC);
                        this.mBits |= 8;
                    }
                    this.mListC.addAll(listMessage.listC);
                }
            }
            if (!listMessage.listD.isEmpty()) {
                if (this.mListD.isEmpty()) {
                    this.mListD = listMessage.listD;
                    this.mBits &= -17;
                } else {
                    if ((this.mBits & 16) != 16) {
                        this.mListD = new ArrayList(this.mListD);
                        this.mBits |= 16;
                    }
                    this.mListD.addAll(listMessage.listD);
                }
            }
            // Extensions are merged after the fields, and the source's unknown fields are
            // concatenated after the builder's.
            mergeExtensions(listMessage);
            this.unknownFields = this.unknownFields.concat(listMessage.unknownFields);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
