/*
 * Names the two backend kinds a caller can choose between.
 */
package unnamed;

public enum BackendType {
    Firebase,
    Service
}
