package com.bravonex.pridavio.data.event;

import android.net.Uri;

/**
 * Posted when an image was imported from outside the gallery.
 */
public class ImageImportEvent {

    public Uri uri;

    public ImageImportEvent(Uri uri) {
        this.uri = uri;
    }
}
