package unnamed;

/** Hears about a compat download (SuspendTaskRunner case 6 runs for one). */
public interface DownloadListener {
}
