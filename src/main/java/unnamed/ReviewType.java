/*
 * Two kinds of review: compliance and quality.
 */
package unnamed;

public enum ReviewType {
    COMPLIANCE,
    QUALITY
}
