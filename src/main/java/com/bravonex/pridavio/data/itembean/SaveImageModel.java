/*
 * Holds the same bitmap, path and ApplyCommand as SaveCaptureEvent, but its constructor takes path
 * before opData, so the argument order differs.
 */
package com.bravonex.pridavio.data.itembean;

import android.graphics.Bitmap;

import unnamed.ApplyCommand;

public class SaveImageModel {
    public Bitmap mBitmap;
    public String mPath;
    public ApplyCommand mOpData;

    public SaveImageModel(Bitmap bitmap, String path, ApplyCommand opData) {
        this.mBitmap = bitmap;
        this.mPath = path;
        this.mOpData = opData;
    }
}
