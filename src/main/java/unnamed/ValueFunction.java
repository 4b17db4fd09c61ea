package unnamed;

/**
 * A function of one value. The kotlin-reflect property getters call it invoke; the transport
 * store's database steps (TaggedCallback cases 20 to 22) call it apply. An implementation defines
 * one of the two; each name answers through the other.
 */
public interface ValueFunction {

    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
