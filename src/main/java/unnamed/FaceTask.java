package unnamed;

/**
 * Builds the Observable of a Headshot sample run (kind 1): FaceCallback copies the bundled result.
 */
public final class FaceTask extends ObservableCreator {
    public FaceTask(int kind, FaceCallback source) {
        super(kind, source);
    }
}
