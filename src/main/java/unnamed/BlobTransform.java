package unnamed;

/** Turns a stored row's bytes into the bytes to send (null when they cannot be read). */
public interface BlobTransform {
    byte[] transform(byte[] blob);
}
