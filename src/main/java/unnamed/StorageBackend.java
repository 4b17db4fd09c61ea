/*
 * Two storage backends a caller chooses between: Firebase or a CDN.
 */
package unnamed;

public enum StorageBackend {
    Firebase,
    CDN
}
