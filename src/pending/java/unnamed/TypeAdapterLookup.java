/*
 * Lookup that reports whether a type has an adapter and returns its TypeInfo.
 */
package unnamed;

public interface TypeAdapterLookup {

        boolean hasAdapter(Class type);

  TypeInfo getAdapter(Class type);
}
