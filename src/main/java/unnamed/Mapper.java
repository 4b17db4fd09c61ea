// Stand-in for RxJava internals (a mapping function) that DispatchHolder case 29 names.
package unnamed;

public interface Mapper {

    Object apply(Object value);
}
