package com.bravonex.pridavio.data.itembean;

import java.io.Serializable;

/**
 * A tab of the gallery: its title and the media type its page lists (0 photos). Serializable,
 * as the gallery saves its tab list in its instance state.
 */
public class GalleryTypeTabItem implements Serializable {
    private final String name;
    private final int type;

    public GalleryTypeTabItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
