/*
 * An OutlineHost subtype that declares no members of its own.
 */
package unnamed;

public interface Marker extends OutlineHost {}
