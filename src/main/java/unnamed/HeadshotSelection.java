package unnamed;

import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem;

/**
 * A headshot menu item to jump to (auto-jump group of the start intent): its position in the
 * menu, its gender tab (0 female, 1 male) and the item (TaskRunnable kind 21 selects it).
 */
public final class HeadshotSelection {
    public final int position;
    public final int gender;
    public final HeadshotMenuItem item;

    public HeadshotSelection(int position, int gender, HeadshotMenuItem item) {
        this.position = position;
        this.gender = gender;
        this.item = item;
    }
}
