package unnamed;

/**
 * The effect screen as its presenter is built with it (EffectFragment).
 */
public interface EffectView extends OutlineHost {
}
