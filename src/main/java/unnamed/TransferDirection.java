/*
 * Two-valued marker that tells an upload from a download transfer.
 */
package unnamed;

public enum TransferDirection {
    Upload,
    Download
}
