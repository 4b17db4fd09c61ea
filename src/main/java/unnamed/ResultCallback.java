package unnamed;

public interface ResultCallback {
    /**
     * userData has no fixed type; receivers must cast it themselves.
     */
    void onResult(int resultCode, Object userData);
}
