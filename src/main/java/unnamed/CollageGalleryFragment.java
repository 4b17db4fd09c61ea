package unnamed;

/**
 * The collage's "add photos" panel (pick type 9): the grid stays open, marks the photos already in
 * the collage, and each tap posts an ImageSelectedEvent that adds a photo.
 */
public class CollageGalleryFragment extends SelectImageBottomFragment {
}
