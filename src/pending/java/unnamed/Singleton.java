/*
 * Single shared Provider2 instance that adds no members of its own.
 */
package unnamed;

public final class Singleton implements Provider2 {
    public static final Singleton INSTANCE = new Singleton();
}
