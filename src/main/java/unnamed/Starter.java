package unnamed;

/** Something started once its prerequisites are set. */
public interface Starter {
    void start();
}
