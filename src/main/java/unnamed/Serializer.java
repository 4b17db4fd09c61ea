package unnamed;

/**
 * Converts values to and from the form named by getDescriptor().
 */
public interface Serializer {

    public w76 getDescriptor();

    public Object deserialize(ValueDecoder value);

    public void serialize(l32 value,Object v);
}
