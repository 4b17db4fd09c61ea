package com.bravonex.pridavio;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The app's file provider (manifest authority: package name + ".fileprovider", paths in
 * xml/file_paths): hands other apps a content Uri for a saved picture that MediaStore has not
 * indexed.
 */
public class FileProvider extends androidx.core.content.FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
