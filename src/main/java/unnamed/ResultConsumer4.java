package unnamed;

/**
 * Single-method callback that receives a ModelUtils instance.
 */
public interface ResultConsumer4 {
    void accept(ModelUtils modelUtils);
}
