package unnamed;

/**
 * 稳定性。
 */
public enum Stability
{
    /**
     * 稳定的。
     */
    STABLE,

    /**
     * 不稳定的。
     */
    UNSTABLE
}
