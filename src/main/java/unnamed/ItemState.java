package unnamed;

/**
 * A state of a file transfer for a cloud task (upload started, upload progress, download progress,
 * download finished); collectors switch on the concrete class.
 */
public interface ItemState {
}
