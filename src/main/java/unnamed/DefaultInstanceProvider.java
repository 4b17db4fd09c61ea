/*
 * Interface for types that supply their type's default message instance.
 */
package unnamed;

public interface DefaultInstanceProvider {
    SerializableMessage getDefaultInstanceForType();
}
