package com.bravonex.pridavio.data.event;

/**
 * Posted when a bitmap was saved to a file; carries its path.
 */
public class SaveCreateBitmapEvent {

    public String mPath;

    public SaveCreateBitmapEvent(String path) {
        this.mPath = path;
    }
}
