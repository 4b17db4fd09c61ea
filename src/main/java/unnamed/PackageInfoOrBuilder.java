package unnamed;

/**
 * Common type of the lite protocol messages (ProducerBase) and of their builders (MessageBuilder5).
 */
public interface PackageInfoOrBuilder {
}
