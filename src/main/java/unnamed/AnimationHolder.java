// Stand-in for AndroidX fragment special-effects internals that TaskRunnable case 13 names (via FragmentTransitionEffect); nothing in the app creates that case.
package unnamed;

/** Holds a fragment's view Animation (or Animator). */
public class AnimationHolder {
    public Object animation;

    public AnimationHolder(Object animation) {
        this.animation = animation;
    }
}
