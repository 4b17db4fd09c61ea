/*
 * Links nodes through first and second, which onResult sets for codes 7 and 8. startChain and
 * callChain recurse along second links, and destroyChain recurses along first links, doing nothing
 * else at each node. The links must therefore not form a cycle.
 */
package unnamed;

public final class ListenerChain implements EventTarget {
    public ListenerChain first;
    public ListenerChain second;

    public final void startChain() {
        ListenerChain next = second;
        if (next != null) {
            next.startChain();
        }
    }

    public final void destroyChain() {
        ListenerChain next = first;
        if (next != null) {
            next.destroyChain();
        }
    }

    public final void callChain() {
        ListenerChain next = second;
        if (next != null) {
            next.callChain();
        }
    }

    @Override
    public final void onResult(int resultCode, Object data) {
        switch (resultCode) {
            // Code 10000 with non-null data calls CoroutineErrors.throwClassCast; codes other than
            // 10000, 7 and 8 are ignored.
            case 10000:
                if (data != null) {
                    CoroutineErrors.throwClassCast();
                }
                break;
            case 7:
                first = (ListenerChain) data;
                break;
            case 8:
                second =(ListenerChain) data;
                break;
            default:
                break;
        }
    }
}
