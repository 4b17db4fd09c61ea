/*
 * Marker interface that combines StageBase and FunctionModifiers with no members of its own.
 */
package unnamed;

public interface ImageStage extends StageBase, FunctionModifiers {
}
