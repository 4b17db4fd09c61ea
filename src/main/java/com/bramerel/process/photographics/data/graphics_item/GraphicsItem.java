package com.bramerel.process.photographics.data.graphics_item;

/**
 * The item whose edge handles EdgeHandleState shows (lost mesh-edit feature): the cell's image
 * item, its grid tag and its scale.
 */
public class GraphicsItem {
    public ContainerItem imageItem;
    public String tag;
    public float scale = 1.0f;

    public ContainerItem getImageItem() {
        return imageItem;
    }
}
