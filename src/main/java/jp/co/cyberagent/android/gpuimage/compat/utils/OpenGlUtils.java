package jp.co.cyberagent.android.gpuimage.compat.utils;

import androidx.annotation.Keep;

public class OpenGlUtils {

    /**
     * Reported when a shader fails to compile; the message carries the info log.
     */
    @Keep
    public static class GetShaderException extends RuntimeException {
        public GetShaderException(String message) {
            super(message);
        }
    }
}
