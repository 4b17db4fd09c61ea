package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives the fragment a lazy view model starts from. kind only tells the call sites apart.
 */
public final class FragmentProducer implements Function0 {
    public final int kind;
    public final Object fragment;

    public FragmentProducer(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
