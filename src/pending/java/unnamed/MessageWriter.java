/*
 * Declares a structured writer that puts each value at an element index of a descriptor. It offers
 * typed writes for primitives and strings, serializer-driven writes for nested values, child
 * encoders, and endMessage to close a descriptor. The byte, char and short writes, and
 * createChild, take an ArrayTypeName instead of a SerialDescriptor.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface MessageWriter {

   Encoder createChild(ArrayTypeName typeName, int index);

   void writeBoolean(SerialDescriptor serialDescriptor, int index, boolean value);

   void writeByte(ArrayTypeName typeName, int index, byte value);

   void writeChar(ArrayTypeName typeName, int index, char value);

   void writeDouble(SerialDescriptor serialDescriptor, int index, double value);

   void writeFloat(SerialDescriptor serialDescriptor, int index, float value);

   void writeLong(SerialDescriptor serialDescriptor, int index, long value);

   void writeMessage(SerialDescriptor serialDescriptor, int index, Serializer serializer, Object value);

   void writeObject(SerialDescriptor serialDescriptor, int index, Serializer serializer, Object value);

   void writeShort(ArrayTypeName typeName, int index, short value);

   void writeString(SerialDescriptor serialDescriptor, int index, String value);

   /**
    * The default returns true for every descriptor; an implementer must override it to return
    * anything else.
    */
   default boolean shouldSkip(SerialDescriptor descriptor) {
      return true;
   }

   void endMessage(SerialDescriptor descriptor);

   void writeTag(int first, int second, SerialDescriptor descriptor);
}
