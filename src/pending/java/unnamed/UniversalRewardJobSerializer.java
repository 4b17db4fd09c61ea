/*
 * Reads and writes RewardAdTask as a two-element structure: mAdConfig, a nullable CacheKey2, and
 * mWaitAdShown, a boolean. serialize leaves the field writes to RewardAdTask.write$Self between
 * beginStructure and endStructure.
 */
package unnamed;

public final class UniversalRewardJobSerializer implements GeneratedValueSerializer {
   public static final UniversalRewardJobSerializer INSTANCE = new UniversalRewardJobSerializer();
   private static final StructDescriptor descriptor;

   static {
      PluginStructDescriptor qc = new PluginStructDescriptor("com.bravonex.pridavio.ui.fragment.tools.UniversalRewardJob", INSTANCE, 2);
      qc.addElement("mAdConfig", false);
      qc.addElement("mWaitAdShown", false);
      descriptor = qc;
   }

   @Override
   public final ValueSerializer[] childSerializers() {
      return new ValueSerializer[]{SerializerBuiltins.nullable(CacheKey2Serializer.INSTANCE), PortraitValueSelector.INSTANCE};
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      StructDescriptor descriptor = UniversalRewardJobSerializer.descriptor;
      StructDecoder structDecoder = decoder.beginStructure(descriptor);
      boolean hasMore = true;
      // The mask records which elements were read: bit 1 for mAdConfig and bit 2 for mWaitAdShown.
      // Reading both gives 3, and reading only the flag gives 2. Absent fields keep null and
      // false, and the constructor gets the mask with the values.
      int mask = 0;
      boolean waitAdShown = false;
      CacheKey2 adConfig = null;

      while(hasMore) {
         // Elements can arrive in any order, and -1 ends the loop. Any index other than 0 or 1
         // goes to Preconditions3.throwUnknownIndex.
         int index = structDecoder.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  Preconditions3.throwUnknownIndex(index);
                  return null;
               }

               waitAdShown = structDecoder.decodeBooleanElement(descriptor, 1);
               mask |= 2;
            } else {
               adConfig = (CacheKey2) structDecoder.decodeNullableSerializableElement(descriptor, 0, CacheKey2Serializer.INSTANCE, adConfig);
               mask |= 1;
            }
         } else {
            hasMore = false;
         }
      }

      structDecoder.endStructure(descriptor);
      return new RewardAdTask(mask, adConfig, waitAdShown);
   }

   @Override
   public final StructDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      RewardAdTask task = (RewardAdTask)value;
      StructDescriptor descriptor = UniversalRewardJobSerializer.descriptor;
      MessageWriter writer = encoder.beginStructure(descriptor);
      RewardAdTask.write$Self(task, writer, descriptor);
      writer.endStructure(descriptor);
   }
}
