/*
 * Describes the JSON array type to the serialization library as a list of JsonElement items.
 * Element-index and element-descriptor lookups go to a CollectionDescriptor built over
 * JsonElementSerializer's descriptor. The name, kind, nullability and annotation answers are fixed
 * here.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonArrayDescriptor implements SerialDescriptor {
   public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
   public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
   public final CollectionDescriptor delegate;

   public JsonArrayDescriptor() {
      JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
      // requireNonNull throws NullPointerException at construction if the element descriptor is
      // null.
      this.delegate = new CollectionDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), 1);
   }

   @Override
   public final String getSerialName() {
      return SERIAL_NAME;
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final int getElementIndex(String name) {
      return this.delegate.getElementIndex(name);
   }

   @Override
   public final int getElementsCount() {
      return 1;
   }

   @Override
   public final String getElementName(int index) {
      // Elements are named by position; for example, index 3 gives "3".
      return String.valueOf(index);
   }

   @Override
   public final List getElementAnnotations(int index) {
      // The delegate's result is dropped; only an exception it throws for index reaches the
      // caller.
      this.delegate.getElementAnnotations(index);
      return EmptyReadOnlyList.INSTANCE;
   }

   @Override
   public final List getAnnotations() {
      return EmptyReadOnlyList.INSTANCE;
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   @Override
   public final boolean isElementOptional(int index) {
      this.delegate.isElementOptional(index);
      return false;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final MultiLineLayout getKind() {
      return StructureKinds.LIST;
   }
}
