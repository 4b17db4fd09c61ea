/*
 * Encodes a file payload as two named fields, filename and then contents, through the given
 * FieldWriter; the single instance and both field descriptors are created once and shared.
 */
package unnamed;

import java.io.IOException;

public final class FileDataEncoder implements EffectHost {
  public static final FileDataEncoder INSTANCE = new FileDataEncoder();
  public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
  public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

  @Override
  public final void encode(Object data1, Object data2) throws IOException {
    // The first argument must be a SimpleFilePayload and the second a FieldWriter, or the casts
    // throw ClassCastException.
    FilePayload payload = (FilePayload) data1;
    FieldWriter fieldWriter = (FieldWriter) data2;
    fieldWriter.writeObject(FILENAME_KEY, ((SimpleFilePayload) payload).filename);
    fieldWriter.writeObject(CONTENTS_KEY, ((SimpleFilePayload) payload).contents);
  }
}
