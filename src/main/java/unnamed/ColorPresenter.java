package unnamed;

/**
 * The colour page's presenter as StorageConfigManager's picker cases use it: the item being
 * coloured, the view it drives, and the picked colour's hand-off.
 */
public class ColorPresenter {
    public PickedColor currentItem;
    public Object view;
    public int pickedColorCount;

    /** Counts the picks applied; there is no colour item to apply to without a current item. */
    public void applyPickedColor() {
        pickedColorCount++;
    }

    /** The current item's colour, the value the adapter selection is matched against. */
    public static class PickedColor {
        public int color;
    }
}
