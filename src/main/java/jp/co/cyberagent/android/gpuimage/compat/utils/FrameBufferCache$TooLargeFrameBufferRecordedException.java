package jp.co.cyberagent.android.gpuimage.compat.utils;

import androidx.annotation.Keep;

/**
 * Reported when a frame buffer asks for more than a third of the cache's limit.
 */
@Keep
public class FrameBufferCache$TooLargeFrameBufferRecordedException extends RuntimeException {
    public FrameBufferCache$TooLargeFrameBufferRecordedException(String message) {
        super(message);
    }
}
