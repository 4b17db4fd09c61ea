// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

/** The representation of a value class with several fields. */
public final class MultiFieldRepresentation {
}
