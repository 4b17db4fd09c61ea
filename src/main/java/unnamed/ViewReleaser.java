package unnamed;

/**
 * What TaskRunner2 kind 27 runs on the object it was handed (GaussianBlurHelper hands it its blur
 * filter as a pending task of that filter): release() sets the object up for its next draw.
 */
public interface ViewReleaser {
    void release();
}
