package com.bravonex.pridavio.data.event;

import android.net.Uri;

/**
 * Posted when an image was picked; the select type tells which job asked for it.
 */
public class ImageSelectedEvent {

    public Uri uri;
    public int mSelectEventType;

    public ImageSelectedEvent(Uri uri, int selectEventType) {
        this.uri = uri;
        this.mSelectEventType = selectEventType;
    }
}
