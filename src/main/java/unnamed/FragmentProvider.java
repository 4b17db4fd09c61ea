package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Owner producer of a child panel's shared view model: the fragment that hosts the panel (kind 24,
 * the collage background page that holds the colour, gradient and style panels). kind only tells
 * the call sites apart.
 */
public final class FragmentProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireParentFragment();
    }
}
