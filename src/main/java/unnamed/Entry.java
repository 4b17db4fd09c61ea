// Stand-in for Android main-thread post internals that SwitchTask case 2 names; nothing in the app creates that case.
package unnamed;

/** One pending post entry. */
public class Entry {
}
