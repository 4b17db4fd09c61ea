/*
 * Encodes a build-id mapping as three string fields, arch, libraryName and buildId, through a
 * field writer. One shared INSTANCE and the three descriptors are created once, at class load.
 */
package unnamed;

import java.io.IOException;

public final class ArchInfoEncoder implements EffectHost {
   public static final ArchInfoEncoder INSTANCE;
   public static final FieldDescriptor archKey;
   public static final FieldDescriptor buildIdKey;
   public static final FieldDescriptor libraryNameKey;

   static {
      INSTANCE = new ArchInfoEncoder();
      archKey = FieldDescriptor.of("arch");
      libraryNameKey = FieldDescriptor.of("libraryName");
      buildIdKey = FieldDescriptor.of("buildId");
   }

   @Override
   public final void write(Object value, Object context) throws IOException {
       // The value is cast to BuildIdMapping and then to BuildIdMappingValue, so any other type
       // throws ClassCastException; the fields are always written in the same order.
       BuildIdMapping mapping = (BuildIdMapping)value;
      FieldWriter writer = (FieldWriter)context;
      String arch = ((BuildIdMappingValue)mapping).arch;
      writer.writeObject(archKey, arch);
      BuildIdMappingValue mappingValue = (BuildIdMappingValue)mapping;
      String libraryName = mappingValue.libraryName;
      writer.writeObject(libraryNameKey, libraryName);
      String buildId = mappingValue.buildId;
      writer.writeObject(buildIdKey, buildId);
   }
}
