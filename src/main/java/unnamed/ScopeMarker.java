// Stand-in for kotlin-reflect internals (the type interface a reflected type's base extends) that ApiScope names; nothing in the app creates such a type.
package unnamed;

/** Marks a reflected type. */
public interface ScopeMarker {
}
