package com.bramerel.baseutils.utils;

import androidx.annotation.Keep;

/**
 * Reported when ImageUtils fails to create, load, read or save a bitmap; the message names the
 * step and the cause is the failure.
 */
@Keep
public class ImageUtils$RecordLoadImageException extends RuntimeException {
    public ImageUtils$RecordLoadImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
