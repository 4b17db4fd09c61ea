package unnamed;

/**
 * A state of an upload, sent through the upload flow (see StateDispatcher): Progress while the
 * file is being sent.
 */
public abstract class Message2 {
}
