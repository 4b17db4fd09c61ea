/*
 * Serializes a ListWrapper as a list whose elements use ElementSerializer. deserialize calls
 * asJsonDecoder on the decoder, decodes a list with ElementListSerializer and wraps it. serialize
 * builds a list descriptor from the element descriptor, opens a collection, writes each element at
 * its index, then ends the collection. The same DESCRIPTOR object is returned for every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListWrapperSerializer implements Serializer {
   public static final ListWrapperSerializer INSTANCE = new ListWrapperSerializer();
   public static final ArrayValueDescriptor DESCRIPTOR;

   static {
      DESCRIPTOR = ArrayValueDescriptor.INSTANCE;
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      // The result is unused; the call runs only for its effect on the decoder.
      AppFileUtils.asJsonDecoder(decoder);
      ElementSerializer element = ElementSerializer.INSTANCE;
      return new ListWrapper((List)(new ElementListSerializer(element, 0)).decodeFrom(decoder));
   }

   @Override
   public final ValueDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object o) {
      ListWrapper value = (ListWrapper)o;
      value.getClass();
      AppFileUtils.asJsonEncoder(encoder);
      Serializer element = ElementSerializer.INSTANCE;
      ValueDescriptor elementDescriptor = element.getDescriptor();
      // Throws NullPointerException if the element serializer has no descriptor.
      Objects.requireNonNull(elementDescriptor);
      SerialDescriptor2 listDescriptor = new SerialDescriptor2(elementDescriptor, 1);
      // The size is taken before iterating, and one element is written per index from 0 to size
      // minus 1, so an empty wrapper writes just the collection start and end.
      int size = value.size();
      MessageWriter writer = encoder.beginCollection(listDescriptor);
      Iterator iterator = value.iterator();
      int index = 0;

      while(index < size) {
         writer.writeMessage(listDescriptor, index, element, iterator.next());
         ++index;
      }

      writer.endMessage(listDescriptor);
   }
}
