package unnamed;

/**
 * A photo read from MediaStore: its row id, content uri, bucket (folder) and modification date.
 */
public class GalleryItem extends SortableItem {
    public long id;
    public String uri;
    public String bucketId;
    public String bucketName;
    public long dateModified;
}
