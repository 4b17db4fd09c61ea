/*
 * Four receiver kinds, with ordinals 0 to 3 in declaration order.
 */
package unnamed;

public enum ReceiverKind {
    INSTANCE,
    CONTEXT,
    EXTENSION_RECEIVER,
    VALUE;

    private ReceiverKind() {
    }
}
