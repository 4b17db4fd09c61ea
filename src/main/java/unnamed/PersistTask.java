/*
 * A runnable that, for kind 0, takes the user id changed in the metadata store and records it as
 * written; any other kind does nothing.
 */
package unnamed;

/** Writes the metadata that changed (kind 0: the user id). */
public class PersistTask implements Runnable {
    public final int kind;
    public final UserMetadataStore metadata;

    public PersistTask(int kind, UserMetadataStore metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        if (kind == 0) {
            String id = metadata.takeChangedUserId();
            // A null id leaves writtenUserId as it was.
            if (id != null) {
                metadata.writtenUserId = id;
            }
        }
    }
}
