// Stand-in for Crashlytics internals that TaggedHolder case 24 names (the middle-out stack trimming); nothing in the app creates that case.
package unnamed;

public final class MiddleOutStrategy implements StackTraceFilter {
    public final int trimmedSize;

    public MiddleOutStrategy(int trimmedSize) {
        this.trimmedSize = trimmedSize;
    }

    /** Keeps the first and last trimmedSize / 2 frames (the odd one at the front) and drops the middle. */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        if (elements.length <= trimmedSize) {
            return elements;
        }
        int front = trimmedSize - trimmedSize / 2;
        int back = trimmedSize / 2;
        StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
        System.arraycopy(elements, 0, trimmed, 0, front);
        System.arraycopy(elements, elements.length - back, trimmed, front, back);
        return trimmed;
    }
}
