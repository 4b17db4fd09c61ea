/*
 * Single operation that maps one TransformValue to another.
 */
package unnamed;

public interface Transformer {
    TransformValue apply(TransformValue transformValue);
}
