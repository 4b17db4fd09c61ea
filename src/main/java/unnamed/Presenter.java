package unnamed;

/**
 * Any presenter. DownloadManager keys the calls it runs for a presenter by the presenter's class
 * name.
 */
public interface Presenter {
}
