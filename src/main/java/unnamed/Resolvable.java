package unnamed;

/**
 * Turns an UploadInfo into an Object and gives a String description.
 */
public interface Resolvable {
    Object resolve(UploadInfo info);
    String describe();
}
