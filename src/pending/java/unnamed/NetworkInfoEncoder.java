/*
 * Encoder singleton that writes networkType and then mobileSubtype, in that order, reading both
 * from the input cast to NetworkInfoHolder.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements EffectHost {

  public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
  public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
  public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

  @Override
  public final void write(Object input, Object output) throws IOException {
    NetworkInfo networkInfo = (NetworkInfo) input;
    FieldWriter objectEncoderContext = (FieldWriter) output;

    NetworkType networkType = ( (NetworkInfoHolder) networkInfo).networkType;
    objectEncoderContext.writeObject(NETWORK_TYPE, networkType);

    MobileSubtype mobileSubtype = ( (NetworkInfoHolder) networkInfo).mobileSubtype;
    objectEncoderContext.writeObject(MOBILE_SUBTYPE, mobileSubtype);
  }
}
