/*
 * Empty marker subtype of OutlineHost that declares no members of its own.
 */
package unnamed;

public interface  ObserverMarkerInterface extends OutlineHost {
}
