package unnamed;

/** The carton result page's callback into the carton screen (CartonClickHandler kind 0). */
public interface CartonEventListener {
    /** The result page is ready: the screen shows its progress until the save finishes. */
    void onCartonReady();
}
