package unnamed;

/** Told when the user confirms and the page may go on (the camera's exit-confirm dialog calls it). */
public interface StartListener {
    void onStart();
}
