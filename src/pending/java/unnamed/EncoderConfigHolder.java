/*
 * Built once at class load: the holder class and EncodedEntry are both registered with the single
 * JsonEncoder instance, and the builder is wrapped in a TaskDispatcher2 created with 28.
 */
package unnamed;

public abstract class EncoderConfigHolder {
    public static final TaskDispatcher2 ENCODER_CONFIG;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        Class<EncoderConfigHolder> holderClass = EncoderConfigHolder.class;
        JsonEncoder jsonEncoder = JsonEncoder.INSTANCE;
        configBuilder.register(holderClass, jsonEncoder);
        configBuilder.register(EncodedEntry.class, jsonEncoder);
        ENCODER_CONFIG = new TaskDispatcher2(28, configBuilder);
    }
}
