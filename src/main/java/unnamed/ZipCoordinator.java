// Stand-in for RxJava internals that MultiTypeHandler's zip case names; nothing in the app creates that case.
package unnamed;

/** The coordinator of a zip (RxJava's ObservableZip.ZipCoordinator): the function that zips the values. */
public final class ZipCoordinator {
    public final Object zipper;

    public ZipCoordinator(Object zipper) {
        this.zipper = zipper;
    }
}
