package unnamed;

/**
 * Told when the remote settings have been fetched, so a screen can check whether its downloaded
 * config json is older than the version the settings name.
 */
public interface LoadStateListener {
    void updateFilterJsonVersion(boolean success);
}
