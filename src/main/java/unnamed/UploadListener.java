package unnamed;

/** Hears about a compat upload (SuspendTaskRunner case 19 runs for one). */
public interface UploadListener {
}
