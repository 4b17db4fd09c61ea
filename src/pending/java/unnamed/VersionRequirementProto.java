/*
 * Holds a version requirement message: major, minor and patch numbers, a Level, an error code and
 * a VersionKind, in protobuf wire format. The parsing constructor reads tags until the end, sets
 * one bitField bit per field it sees, and keeps unrecognised data as raw unknownFields bytes.
 * getSerializedSize and writeTo visit only the fields whose bits are set, in field-number order,
 * and then append unknownFields. The serialized size is cached after the first computation.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class VersionRequirementProto extends ProtoMessage
{
    /**
     * A shared parser; the 28 is passed to ProtoParser as is.
     */
    public static final ProtoParser PARSER = new ProtoParser(28);
    /**
     * Presence bits: 0x1 major, 0x2 minor, 0x4 level, 0x8 patch, 0x10 errorCode, 0x20 versionKind.
     */
    public int bitField;
    public int errorCode_;
    public final ProtoBytes unknownFields;
    /**
     * -1 means not yet computed; isInitialized stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores the byte count here.
     */
    public int memoizedSerializedSize = -1;
    public int major_;
    public int minor_;
    public int patch_;
    public Level level_;
    public static final VersionRequirementProto defaultInstance;
    public VersionKind versionKind_;
    
    /**
     * Used for defaultInstance; its fields are set in the static block.
     */
    public VersionRequirementProto() {
        this.unknownFields = ProtoBytes.EMPTY;
    }
    
    /**
     * Takes only the builder's unknown fields; the other fields keep Java defaults in this
     * constructor.
     */
    public VersionRequirementProto(final VersionRequirementBuilder versionRequirementBuilder) {
        this.unknownFields = versionRequirementBuilder.unknownFields;
    }
    
    /**
     * Starts from the same defaults as defaultInstance, so a field absent from the input keeps
     * that value and its presence bit stays clear.
     */
    public VersionRequirementProto(final CodedInput codedInput) throws InvalidProtocolBufferException {
        this.major_ = 0;
        this.minor_ = 0;
        this.level_ = Level.ERROR;
        this.patch_ = 0;
        this.errorCode_ = 0;
        this.versionKind_ = VersionKind.LANGUAGE_VERSION;
        final ByteStringOutput a = new ByteStringOutput();
        // Unknown fields and unknown enum values are written into a, which becomes unknownFields
        // when parsing ends.
        final CodedOutput m = CodedOutput.newInstance(a, 1);
        int i = 0;
        try {
            while (i == 0) {
                // A tag is field number shifted left by 3, or-ed with the wire type: 8 is field 1
                // varint, 16 is field 2, and so on up to 48 for field 6.
                final int o = codedInput.readTag();
                switch (o) {
                    // In protobuf a zero tag marks the end of input, so the loop stops.
                    case 0: {
                        i = 1;
                        continue;
                    }
                    case 8: {
                        this.bitField |= 0x1;
                        this.major_ = codedInput.readInt32();
                        continue;
                    }
                    case 16: {
                        this.bitField |= 0x2;
                        this.minor_ = codedInput.readInt32();
                        continue;
                    }
                    case 24: {
                        // Level numbers 0, 1 and 2 map to WARNING, ERROR and HIDDEN; for example,
                        // 5 leaves level_ null.
                        final int l = codedInput.readInt32();
                        Level level_ = null;
                        switch (l) {
                            case 0: {
                                level_ = Level.WARNING;
                                break;
                            }
                            case 1: {
                                level_ = Level.ERROR;
                                break;
                            }
                            case 2: {
                                level_ = Level.HIDDEN;
                                break;
                            }
                        }
                        if (level_ == null) {
                            // Unknown enum values are kept as unknown fields.
                            m.writeRawVarint32(o);
                            // The raw tag and number are rewritten so an unknown value survives
                            // serialization; level_ and its bit stay unchanged.
                            m.writeRawVarint32(l);
                            continue;
                        }
                        this.bitField |= 0x4;
                        this.level_ = level_;
                        continue;
                    }
                    case 32: {
                        this.bitField |= 0x8;
                        this.patch_ = codedInput.readInt32();
                        continue;
                    }
                    case 40: {
                        this.bitField |= 0x10;
                        this.errorCode_ = codedInput.readInt32();
                        continue;
                    }
                    case 48: {
                        final int l2 = codedInput.readInt32();
                        VersionKind versionKind_ = null;
                        switch (l2) {
                            case 0: {
                                versionKind_ = VersionKind.LANGUAGE_VERSION;
                                break;
                            }
                            case 1: {
                                versionKind_ = VersionKind.COMPILER_VERSION;
                                break;
                            }
                            case 2: {
                                versionKind_ = VersionKind.API_VERSION;
                                break;
                            }
                        }
                        if (versionKind_ == null) {
                            m.writeRawVarint32(o);
                            m.writeRawVarint32(l2);
                            continue;
                        }
                        this.bitField |= 0x20;
                        this.versionKind_ = versionKind_;
                        continue;
                    }
                    default: {
                        // skipField receives the unknown-field output m. A false return ends
                        // parsing, like a zero tag.
                        if (codedInput.skipField(o, m)) {
                            continue;
                        }
                        i = 1;
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // The partially filled message is attached to the exception before it is rethrown.
            ex.unfinishedMessage = this;
            throw ex;
        }
        catch (IOException ex2) {
            // Other I/O errors are wrapped as InvalidProtocolBufferException so callers see one
            // exception type.
            final InvalidProtocolBufferException ex3 = new InvalidProtocolBufferException(ex2.getMessage());
            ex3.unfinishedMessage = this;
            throw ex3;
        }
        finally {
            try {
                m.flush();
            }
            catch (IOException ex4) {}
            finally {
                // Assigning here sets the final unknownFields on every exit path, including a
                // thrown exception, even if flush failed.
                this.unknownFields = a.toByteString();
            }
        }
    }
    
    @Override
    public final int getSerializedSize() {
        // The result is cached because the fields are not changed after parsing.
        int e = this.memoizedSerializedSize;
        if (e != -1) {
            return e;
        }
        e = 0;
        if ((this.bitField & 0x1) == 0x1) {
            // For major_ = 1 alone: a 1-byte tag plus a 1-byte varint gives 2, and with empty
            // unknownFields the method returns 2.
            e = CodedOutput.computeInt32Size(1, this.major_);
        }
        if ((this.bitField & 0x2) == 0x2) {
            e += CodedOutput.computeInt32Size(2, this.minor_);
        }
        if ((this.bitField & 0x4) == 0x4) {
            // Enums are sized by their wire number, so an unknown value never reaches here; it is
            // kept in unknownFields.
            e += CodedOutput.computeEnumSize(3, this.level_.value);
        }
        if ((this.bitField & 0x8) == 0x8) {
            e += CodedOutput.computeInt32Size(4, this.patch_);
        }
        if ((this.bitField & 0x10) == 0x10) {
            e += CodedOutput.computeInt32Size(5, this.errorCode_);
        }
        if ((this.bitField & 0x20) == 0x20) {
            e += CodedOutput.computeEnumSize(6, this.versionKind_.value);
        }
        return this.memoizedSerializedSize = e + this.unknownFields.size();
    }
    
    @Override
    public final ProtoBuilder newBuilderForType() {
        return VersionRequirementBuilder.create();
    }
    
    @Override
    public final ProtoBuilder toBuilder() {
        final VersionRequirementBuilder builder = VersionRequirementBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }
    
    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        // The returned size is unused; the call only fills memoizedSerializedSize before writing.
        this.getSerializedSize();
        if ((this.bitField & 0x1) == 0x1) {
            codedOutput.writeInt32(1, this.major_);
        }
        if ((this.bitField & 0x2) == 0x2) {
            codedOutput.writeInt32(2, this.minor_);
        }
        if ((this.bitField & 0x4) == 0x4) {
            codedOutput.writeEnum(3, this.level_.value);
        }
        if ((this.bitField & 0x8) == 0x8) {
            codedOutput.writeInt32(4, this.patch_);
        }
        if ((this.bitField & 0x10) == 0x10) {
            codedOutput.writeInt32(5, this.errorCode_);
        }
        if ((this.bitField & 0x20) == 0x20) {
            codedOutput.writeEnum(6, this.versionKind_.value);
        }
        // Unknown bytes go last, after the known fields.
        codedOutput.writeRawBytes(this.unknownFields);
    }
    
    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so this returns true in every case; the byte only
        // records that the check ran.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    static {
        // bitField stays 0, so the default instance serializes to empty unknownFields and nothing
        // else.
        defaultInstance = new VersionRequirementProto();
        VersionRequirementProto.defaultInstance.major_ = 0;
        VersionRequirementProto.defaultInstance.minor_ = 0;
        VersionRequirementProto.defaultInstance.level_ = Level.ERROR;
        VersionRequirementProto.defaultInstance.patch_ = 0;
        VersionRequirementProto.defaultInstance.errorCode_ = 0;
        VersionRequirementProto.defaultInstance.versionKind_ = VersionKind.LANGUAGE_VERSION;
    }
}
