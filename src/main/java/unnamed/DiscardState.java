/*
 * Names three discard states: passing through, discarding after the next sample's metadata, and
 * discarding.
 */
package unnamed;

public enum DiscardState {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING;
}
