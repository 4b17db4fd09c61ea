/*
 * Lets callers read three int values from an implementation.
 */
package unnamed;

public interface ValueReader {
    int readFirst();

    int readSecond();

    int readThird();
}
