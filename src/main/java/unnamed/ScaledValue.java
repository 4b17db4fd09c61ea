/*
 * Exposes a float value and an index, serialized through ExpandRatioSerializer, which Companion
 * holds.
 */
package unnamed;

@SerializedWith
public interface ScaledValue {
    public float value();

    public int getIndex();

    ExpandRatioSerializer Companion = ExpandRatioSerializer.INSTANCE;
}
