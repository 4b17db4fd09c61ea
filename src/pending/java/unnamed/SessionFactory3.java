/*
 * A Flow that can create another Flow from a context, a capacity and an overflow policy.
 */
package unnamed;

public interface SessionFactory3 extends Flow {
   Flow create(ContextElement context, int capacity, OverflowPolicy overflow);
}
