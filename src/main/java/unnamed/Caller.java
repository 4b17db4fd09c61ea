// Stand-in for kotlin-reflect internals that AppHelpers.createDefaultCaller names; nothing in the app calls it.
package unnamed;

/** Something that calls a reflected function. */
public interface Caller {
}
