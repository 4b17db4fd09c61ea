package com.bravonex.pridavio.data.itembean.remove;

import java.io.Serializable;

/**
 * One step of the remove history: the picture after the step, whether it is the original, and
 * whether the cloud (AI) removal made it.
 */
public class RemoveOpDada implements Serializable {
    public String path;
    public boolean isOrigin;
    public boolean isAiRemove;

    public RemoveOpDada(String path) {
        this(path, false);
    }

    public RemoveOpDada(String path, boolean isAiRemove) {
        this.path = path;
        this.isAiRemove = isAiRemove;
    }
}
