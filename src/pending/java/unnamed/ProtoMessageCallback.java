/*
 * A protobuf message read field by field from a CodedInput. Field 1 is a calling-type enum, field
 * 2 a repeated SpecMessage argument list, field 3 a conclusion SpecMessage, field 4 an
 * invocation-count enum and field 5 a condition-kind enum. Unknown fields and enum numbers with no
 * constant are copied into unknownFields, so writing the message back keeps them. bitField0
 * records which optional fields were present, and a and d use it to size and write only those
 * fields, with unknownFields added last.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageCallback extends fy2 {
    public static final IndexedParser PARSER = new IndexedParser(12);
    /**
     * Shared default message whose fields are filled in by the static block below. Its bitField0
     * stays 0, so none of its fields count as present.
     */
    public static final ProtoMessageCallback defaultInstance = new ProtoMessageCallback();
    /**
     * Presence bits: 1 for calling type, 2 for conclusion spec, 4 for invocation count and 8 for
     * condition kind. The argument list has no bit.
     */
    public int bitField0;
    public ConditionKind conditionKind_;
    public SpecMessage conclusionSpec_;
    public InvocationCount invocationCount_;
    public CallingType callingType_;
    public List argumentsList_;
    public final jd0 unknownFields;
    /**
     * -1 means not yet checked, 0 means false and 1 means true. isInitialized sets it.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until a() computes the size and caches it here.
     */
    public int memoizedSerializedSize;

    static {
        defaultInstance.callingType_ = CallingType.RETURNS_CONSTANT;
        defaultInstance.argumentsList_ = Collections.EMPTY_LIST;
        defaultInstance.conclusionSpec_ = SpecMessage.defaultInstance;
        defaultInstance.invocationCount_ = InvocationCount.AT_MOST_ONCE;
        defaultInstance.conditionKind_ = ConditionKind.CONCLUSION_CONDITION;
    }

    /**
     * The defaults are set first so that absent fields read as defaults. Tags are then read until
     * tag 0 or until skipField returns false.
     */
    public ProtoMessageCallback(CodedInput codedInput, ListenerRegistry extensionRegistry) {
        try {
            CallingType callingType;
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.callingType_ = CallingType.RETURNS_CONSTANT;
            this.argumentsList_ = Collections.EMPTY_LIST;
            this.conclusionSpec_ = SpecMessage.defaultInstance;
            this.invocationCount_ = InvocationCount.AT_MOST_ONCE;
            this.conditionKind_ = ConditionKind.CONCLUSION_CONDITION;
            ByteStringOutput newOutput = new ByteStringOutput();
            // Collects the raw bytes of unknown fields and of unrecognised enum values. The
            // finally block turns them into unknownFields.
            CodedOutput m = CodedOutput.newInstance(newOutput, 1);
            boolean z = false;
            // Bit 2 of i records that argumentsList_ was replaced by a new mutable list, which
            // must be made unmodifiable at the end.
            int i = 0;
            try {
                while (!z) {
                    MessageBuilder2 builder = null;
                    try {
                        try {
                            // The reading calls declare no checked exceptions; this keeps the catch clauses valid.
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // Each tag is the field number times 8 plus the wire type. So 8 is
                            // field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3,
                            // 32 is field 4 and 40 is field 5.
                            int o = codedInput.readTag();
                            if (o != 0) {
                                if (o == 8) {
                                    int l = codedInput.readEnum();
                                    if (l == 0) {
                                        callingType = CallingType.RETURNS_CONSTANT;
                                    } else if (l == 1) {
                                        callingType = CallingType.CALLS;
                                    } else if (l != 2) {
                                        callingType = null;
                                    } else {
                                        callingType = CallingType.RETURNS_NOT_NULL;
                                    }
                                    // An enum number with no constant, for example 3, is written
                                    // back as its raw tag and value among the unknown fields, and
                                    // the field stays unset.
                                    if (callingType == null) {
                                        m.writeRawVarint(o);
                                        m.writeRawVarint(l);
                                    } else {
                                        this.bitField0 |= 1;
                                        this.callingType_ = callingType;
                                    }
                                } else if (o == 18) {
                                    // The first element replaces the shared empty default list
                                    // with a new ArrayList. Later elements are appended to that
                                    // list.
                                    if ((i & 2) != 2) {
                                        this.argumentsList_ = new ArrayList();
                                        i |= 2;
                                    }
                                    this.argumentsList_.add(codedInput.readMessage(SpecMessage.PARSER, extensionRegistry));
                                } else if (o == 26) {
                                    // A repeated field 3 is merged rather than replaced: the
                                    // earlier spec is copied into a builder, the new spec is
                                    // merged over it, and the partial build is kept.
                                    if ((this.bitField0 & 2) == 2) {
                                        SpecMessage spec = this.conclusionSpec_;
                                        MessageBuilder2 newBuilder = MessageBuilder2.newBuilder();
                                        newBuilder.mergeFrom(spec);
                                        builder = newBuilder;
                                    }
                                    this.conclusionSpec_ = (SpecMessage) codedInput.readMessage(SpecMessage.PARSER, extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(this.conclusionSpec_);
                                        this.conclusionSpec_ = builder.buildPartial2();
                                    }
                                    this.bitField0 |= 2;
                                } else if (o == 32) {
                                    int l2 = codedInput.readEnum();
                                    // 0, 1 and 2 map to AT_MOST_ONCE, EXACTLY_ONCE and
                                    // AT_LEAST_ONCE. Any other number gives null.
                                    InvocationCount invocationCount = l2 != 0 ? l2 != 1 ? l2 != 2 ? null : InvocationCount.AT_LEAST_ONCE : InvocationCount.EXACTLY_ONCE : InvocationCount.AT_MOST_ONCE;
                                    if (invocationCount == null) {
                                        m.writeRawVarint(o);
                                        m.writeRawVarint(l2);
                                    } else {
                                        this.bitField0 |= 4;
                                        this.invocationCount_ = invocationCount;
                                    }
                                } else if (o != 40) {
                                    if (!codedInput.skipField(o, m)) {
                                        z = true;
                                    }
                                } else {
                                    int l3 = codedInput.readEnum();
                                    // 0, 1 and 2 map to CONCLUSION_CONDITION, RETURNS_CONDITION
                                    // and HOLDSIN_CONDITION. Any other number gives null.
                                    ConditionKind conditionKind = l3 != 0 ? l3 != 1 ? l3 != 2 ? null : ConditionKind.HOLDSIN_CONDITION : ConditionKind.RETURNS_CONDITION : ConditionKind.CONCLUSION_CONDITION;
                                    if (conditionKind == null) {
                                        m.writeRawVarint(o);
                                        m.writeRawVarint(l3);
                                    } else {
                                        this.bitField0 |= 8;
                                        this.conditionKind_ = conditionKind;
                                    }
                                }
                            } else {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message is stored on the exception before it is
                            // rethrown.
                            e.a = this;
                            throw e;
                        }
                    } catch (IOException e2) {
                        // Any other I/O error is wrapped in InvalidProtocolBufferException,
                        // keeping its message and the partly read message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.a = this;
                        throw invalidProtocolBufferException;
                    }
                }
            } finally {
                // This runs on failure too, so the list is frozen and the final unknownFields is
                // assigned however the read loop ends.
                if ((i & 2) == 2) {
                    this.argumentsList_ = Collections.unmodifiableList(this.argumentsList_);
                }
                try {
                    // The flush call declares no checked exception; this keeps the catch clause valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    m.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = newOutput.toByteString();
                }
            }
        } catch (Throwable thrown) {
            // Any failure leaves the constructor unchanged through sneakyThrow, which keeps
            // InvalidProtocolBufferException's type even though the constructor has no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The size is the encoded size of each present optional field, plus every argument message,
     * plus the raw unknown bytes. It is computed once and cached in memoizedSerializedSize.
     */
    @Override
    public final int a() {
        int i;
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        if ((1 & this.bitField0) == 1) {
            i = CodedOutput.computeEnumSize(1, this.callingType_.value) + 0;
        } else {
            i = 0;
        }
        for (int i3 = 0; i3 < this.argumentsList_.size(); i3++) {
            i += CodedOutput.computeMessageSize(2, (ProducerBase) this.argumentsList_.get(i3));
        }
        if ((2 & this.bitField0) == 2) {
            i += CodedOutput.computeMessageSize(3, this.conclusionSpec_);
        }
        if ((4 & this.bitField0) == 4) {
            i += CodedOutput.computeEnumSize(4, this.invocationCount_.value);
        }
        if ((8 & this.bitField0) == 8) {
            i += CodedOutput.computeEnumSize(5, this.conditionKind_.value);
        }
        int size = this.unknownFields.size() + i;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder5 b() {
        return ProtoMessageCallbackBuilder.create();
    }

    @Override
    public final MessageBuilder5 c() {
        // Returns a new builder already filled from this message, whereas b returns an empty one.
        ProtoMessageCallbackBuilder builder = ProtoMessageCallbackBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void d(CodedOutput codedOutput) {
        // a() is called first so the size is computed and cached before writing. Fields are
        // written in the same order a() counts them, 1 to 5, with the unknown bytes last.
        a();
        if ((1 & this.bitField0) == 1) {
            codedOutput.writeEnum(1, this.callingType_.value);
        }
        for (int i = 0; i < this.argumentsList_.size(); i++) {
            codedOutput.writeMessage(2, (ProducerBase) this.argumentsList_.get(i));
        }
        if ((2 & this.bitField0) == 2) {
            codedOutput.writeMessage(3, this.conclusionSpec_);
        }
        if ((4 & this.bitField0) == 4) {
            codedOutput.writeEnum(4, this.invocationCount_.value);
        }
        if ((8 & this.bitField0) == 8) {
            codedOutput.writeEnum(5, this.conditionKind_.value);
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only the argument messages and a present conclusion spec can make the message
        // uninitialized. The answer is cached after the first check.
        for (int i = 0; i < this.argumentsList_.size(); i++) {
            if (!((SpecMessage) this.argumentsList_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if ((2 & this.bitField0) == 2 && !this.conclusionSpec_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Used for defaultInstance. Fields other than unknownFields stay null until the static block
     * sets them.
     */
    public ProtoMessageCallback() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = jd0.a;
    }

    /**
     * Only unknownFields and the memo markers are set here. The other fields keep their Java
     * defaults, null or 0, in this constructor.
     */
    public ProtoMessageCallback(ProtoMessageCallbackBuilder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows any exception without declaring it in the caller's signature.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
