package com.bravonex.pridavio.data.itembean.remove;

import java.io.Serializable;

/**
 * One step of the remove history: the picture after the step, and whether it is the original.
 */
public class RemoveOpDada implements Serializable {
    public String path;
    public boolean isOrigin;

    public RemoveOpDada(String path) {
        this(path, false);
    }

    public RemoveOpDada(String path, boolean isOrigin) {
        this.path = path;
        this.isOrigin = isOrigin;
    }
}
