package unnamed;

import java.util.Map;

/**
 * The subclass keeps Map<String, Double> in its generic superclass signature, which reflection can
 * read despite erasure.
 */
class MapTypeToken extends TypeHolder<Map<String, Double>> {
    public MapTypeToken() {}
}
