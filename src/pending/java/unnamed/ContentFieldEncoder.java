package unnamed;

import java.io.IOException;

/**
 * Serializes a message by writing its content string under the "content" field key; a value or
 * context of another type fails with ClassCastException.
 */
public final class ContentFieldEncoder
  implements Encoder
{
  public static final ContentFieldEncoder instance = new ContentFieldEncoder();
  public static final FieldDescriptor contentKey = FieldDescriptor.of("content");
  
  @Override
  public final void write(Object value, Object context)
    throws IOException
  {
    ContentMessage message = (ContentMessage)value;
    FieldWriter writer = (FieldWriter)context;
    String content = ((ContentMessageImpl)message).content;
    writer.writeObject(contentKey, content);
  }
}
