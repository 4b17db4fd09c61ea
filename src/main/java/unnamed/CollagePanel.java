package unnamed;

/**
 * The host of a collage pick: told of a back press, and whether any photo is picked.
 */
public interface CollagePanel {
    void onBackPressed(boolean hasSelection);
}
