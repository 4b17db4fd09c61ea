/*
 * Immutable event carrying only the path of the grid item to remove.
 */
package com.bravonex.pridavio.data.event;

public class RemoveGridItemEvent {

    public final String mPath;

    public RemoveGridItemEvent(String path) {
        this.mPath = path;
    }

}
