/*
 * Lists three transfer states: uploading, repairing and downloading.
 */
package unnamed;

public enum TransferStatus {
    Uploading,
    Repairing,
    Downloading;

    TransferStatus() {
    }
}
