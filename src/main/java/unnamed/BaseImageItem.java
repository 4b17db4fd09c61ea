// Stand-in for a gallery image entry that ItemComparator case 8 names (images ordered newest first); nothing in the app creates that case.
package unnamed;

/**
 * A picture of the gallery with the time it was last modified.
 */
public class BaseImageItem {
    public String path;
    public long timeModified;
}
