package unnamed;

/**
 * Mode of a hair track (Track2.mode); the code names only the one its constructor and reset set.
 */
public enum TrackMode {
    DEFAULT
}
