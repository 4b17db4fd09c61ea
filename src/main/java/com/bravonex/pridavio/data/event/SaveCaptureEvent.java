/*
 * Mutable event bundling a captured bitmap, the ApplyCommand tied to it and a path; all three
 * fields are public and unchecked.
 */
package com.bravonex.pridavio.data.event;

import android.graphics.Bitmap;

import unnamed.ApplyCommand;

public class SaveCaptureEvent {

    public Bitmap mBitmap;
    public ApplyCommand mOpData;
    public String mPath;

    public SaveCaptureEvent(Bitmap bitmap, ApplyCommand opData, String path) {
        this.mBitmap = bitmap;
        this.mOpData = opData;
        this.mPath = path;
    }
}
