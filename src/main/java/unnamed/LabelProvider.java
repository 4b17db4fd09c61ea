/*
 * Supplies a label, a description and a hint string for a given integer index.
 */
package unnamed;

public interface LabelProvider {
    String getLabel(int index);

    String getDescription(int index);

    String getHint(int index);
}
