package com.pridavio.mobileads.nativeads;

import static com.pridavio.mobileads.logging.MoPubLog.AdLogEvent.CUSTOM;

import android.widget.TextView;

import com.pridavio.mobileads.logging.MoPubLog;

/**
 * Fills the views of a rendered native ad.
 */
public class NativeRendererHelper {
    private NativeRendererHelper() {
    }

    /**
     * Sets the text, clearing the old one first; a missing view or text is only logged.
     */
    public static void addTextView(TextView textView, String contents) {
        if (textView == null) {
            MoPubLog.log(CUSTOM, "Attempted to add text (" + contents + ") to null TextView.");
            return;
        }
        textView.setText(null);
        if (contents == null) {
            MoPubLog.log(CUSTOM, "Attempted to set TextView contents to null.");
        } else {
            textView.setText(contents);
        }
    }
}
