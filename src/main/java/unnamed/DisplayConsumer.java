// Stand-in for library internals that MultiTypeHandler's display case names (a window manager handing its display); nothing in the app creates that case.
package unnamed;

/** Hands the window's display to a listener. */
public interface DisplayConsumer {
    void provideDisplay(DisplayListener listener);
}
