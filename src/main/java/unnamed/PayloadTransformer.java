// Stand-in for Google datatransport internals (event sending) that MultiRoleHolder case 20 names (EncoderFactory builds it); nothing in the app sends through it.
package unnamed;

/** Turns an event's payload into its encoded bytes. */
public interface PayloadTransformer {

    Object apply(Object payload);
}
