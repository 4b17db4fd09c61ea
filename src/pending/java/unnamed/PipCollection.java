package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The picture-in-picture stickers that sit on one photo (GridImageItem) or on the collage
 * background (PipList), in drawing order, with one of them selected (-1: none).
 */
public interface PipCollection {
    void addAt(int index, EditableSticker pip);

    ArrayList copyPips();

    void clearSelection();

    void clear();

    void add(EditableSticker pip);

    BaseItem getAt(int index);

    int getSelectedIndex();

    int bringToFront(int index);

    int findPipAt(float x, float y);

    int size();

    EditableSticker removeAt(int index);

    boolean removeAllPips(LinkedList pips);

    boolean remove(EditableSticker pip);

    EditableSticker findSelected();

    EditableSticker getSelected();

    void selectLast();

    boolean isEmpty();

    void setPreviewPort(int width, int height);

    void setSelectedIndex(int index);
}
