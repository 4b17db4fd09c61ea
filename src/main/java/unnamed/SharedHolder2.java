/*
 * Holds one MaskHistory instance, created at class load and shared through a static field.
 */
package unnamed;

public abstract class SharedHolder2 {
    public static final MaskHistory shared = new MaskHistory();
}
