/*
 * Encodes compliance data as two fields: its privacy context and a product id origin.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyContextEncoder implements EffectHost {
   public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
   public static final FieldDescriptor PRIVACY_CONTEXT = FieldDescriptor.of("privacyContext");
   public static final FieldDescriptor PRODUCT_ID_ORIGIN = FieldDescriptor.of("productIdOrigin");

   @Override
   public final void write(Object value, Object context) throws IOException {
      ComplianceData data = (ComplianceData)value;
      FieldWriter writer = (FieldWriter)context;
      writer.writeObject(PRIVACY_CONTEXT, ((ComplianceDataImpl)data).privacyContext);
      // The origin is always EVENT_OVERRIDE, whatever the data; value must be a ComplianceDataImpl
      // or the cast throws.
      writer.writeObject(PRODUCT_ID_ORIGIN, ProductIdOrigin.EVENT_OVERRIDE);
   }
}
