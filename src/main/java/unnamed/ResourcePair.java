package unnamed;

/**
 * Two GL resources released together (DispatchRunnable case 19 releases both of every pair).
 */
public class ResourcePair {
    public Object primary;
    public Object secondary;

    public ResourcePair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
