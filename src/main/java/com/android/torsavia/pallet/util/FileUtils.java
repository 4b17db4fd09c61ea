/*
 * Loads a file's bytes into one array sized from its length.
 */
package com.android.torsavia.pallet.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads a whole file into memory; null when the file is missing or can't be read.
     */
    public static byte[] readByteToMemory(String path) {
        File file = new File(path);
        // isFile is also false for directories, so those give null too.
        if (!file.isFile()) {
            return null;
        }
        // A zero-length file skips the loop and returns an empty array.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            while (offset < data.length) {
                int read = in.read(data, offset, data.length - offset);
                // If the stream ends before the array is full, for example because the file
                // shrank, the method returns null instead of a partly filled array.
                if (read < 0) {
                    return null;
                }
                offset += read;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
