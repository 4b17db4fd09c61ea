/*
 * Writes an ExperimentIds value to a FieldWriter as two fields, clearBlob then encryptedBlob,
 * under keys made once at class load; INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedBlobEncoder implements EffectHost {
   public static final EncryptedBlobEncoder INSTANCE = new EncryptedBlobEncoder();
   public static final FieldKey CLEAR_BLOB_KEY = FieldKey.of("clearBlob");
   public static final FieldKey ENCRYPTED_BLOB_KEY = FieldKey.of("encryptedBlob");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts throw ClassCastException if the value or context is of another type.
      ExperimentIdsBase ids = (ExperimentIdsBase)value;
      FieldWriter writer = (FieldWriter)context;
      writer.writeObject(CLEAR_BLOB_KEY, ((ExperimentIds)ids).clearBlob);
      writer.writeObject(ENCRYPTED_BLOB_KEY, ((ExperimentIds)ids).encryptedBlob);
   }
}
