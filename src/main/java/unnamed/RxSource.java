// Stand-in for RxJava internals (Observable's static factories) that ResultDispatcher2 case 2 names.
package unnamed;

import java.util.List;

public final class RxSource {

    private RxSource() {
    }

    public static RxSourceAdapter fromList(List items) {
        return new RxSourceAdapter(0, items);
    }
}
