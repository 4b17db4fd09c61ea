// Stand-in for kotlin-reflect internals that AppHelpers.createEnumDescriptor/createVariantDescriptor name; nothing in the app calls it.
package unnamed;

import java.util.ArrayList;

/** The entries of an enum, in declaration order. */
public final class EntryList extends ArrayList<Object> {
}
