/*
 * Builds the shared serializers map from runtime classes to serializer instances, once, when the
 * class loads. Fixed entries cover primitives, primitive arrays, unsigned types, Unit and Void.
 * Each optional entry sits in its own try block, so a class missing at runtime drops only that
 * entry. The finished map comes from build() at the end.
 */
package unnamed;

public abstract class TypeSerializerRegistry {
    public static final SerializerMapBuilder serializers;

    static {
        // Entries go into this builder first; nothing shows through serializers until build() runs
        // on the last line.
        SerializerMapBuilder registry = new SerializerMapBuilder();

        // Built-in types and their arrays
        TypeConverters converters = ErrorMessages.FACTORY;
        registry.put(converters.getKotlinClass(String.class), StringSerializer.INSTANCE);
        // TYPE fields are the primitive classes such as char, not the boxed Character class, so
        // each primitive key differs from its wrapper's class.
        registry.put(converters.getKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Long.TYPE), PortraitKeyFilter.INSTANCE);
        registry.put(converters.getKotlinClass(long[].class), LongArrayAdapter.INSTANCE);
        // Unsigned types get their own serializers, next to the signed type and the array of the
        // same width.
        registry.put(converters.getKotlinClass(UnsignedLong.class), ULongSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(UnsignedInt.class), UnsignedIntSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(UnsignedShort.class), UnsignedShortSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        registry.put(converters.getKotlinClass(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Boolean.TYPE), PortraitValueSelector.INSTANCE);
        registry.put(converters.getKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        // Unit and Void close the fixed entries; a failure anywhere in them aborts class
        // initialization, since only the optional blocks catch.
        registry.put(converters.getKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        registry.put(converters.getKotlinClass(Void.class), VoidSerializer.INSTANCE);
        // Optional types: skipped when their classes are missing at runtime
        try {
            // This throw never runs; it only makes the try body able to throw the checked
            // ClassNotFoundException, which Java requires before a catch may name it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            RuntimeClass runtimeClass = converters.getKotlinClass(DurationUtils.class);
            // Reading DurationUtils.COMPANION initializes that class inside the try, so a missing
            // class surfaces here as NoClassDefFoundError and is swallowed.
            DurationCompanion durationCompanion = DurationUtils.COMPANION;
            registry.put(runtimeClass, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The remaining blocks repeat the pattern with one class each, so a failure in one
            // keeps the entries added before and after it.
            registry.put(ErrorMessages.FACTORY.getKotlinClass(LongArrayHolder.class), LongArrayHolderSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused2) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            registry.put(ErrorMessages.FACTORY.getKotlinClass(IntArrayHolder.class), IntArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused3) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            registry.put(ErrorMessages.FACTORY.getKotlinClass(ShortArrayHolder.class), ShortArrayHolderSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused4) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            registry.put(ErrorMessages.FACTORY.getKotlinClass(ByteArrayHolder.class), ByteArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused5) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            registry.put(ErrorMessages.FACTORY.getKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused6) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            RuntimeClass instantClass = ErrorMessages.FACTORY.getKotlinClass(Instant.class);
            // Reading Instant.DEFAULT likewise forces Instant to initialize before its entry is
            // added.
            Instant defaultInstant = Instant.DEFAULT;
            registry.put(instantClass, InstantSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException unused7) {
        }
        // Assigned exactly once, after every entry has been tried.
        serializers = registry.build();
    }
}
