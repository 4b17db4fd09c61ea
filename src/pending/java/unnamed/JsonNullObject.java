/*
 * Single JSON null value whose string form is always the text null, serialized by
 * JsonNullSerializer.
 */
package unnamed;

@SerializableWith(with = JsonNullSerializer.class)
public final class JsonNullObject extends StringValueBase {
   public static final JsonNullObject INSTANCE = new JsonNullObject();

   @Override
   public final String asString() {
      return "null";
   }

   public final Serializer serializer() {
      return JsonNullSerializer.instance;
   }
}
