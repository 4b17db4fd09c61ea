package com.pridavio.mobileads.logging;

import f5.a_2;

/**
 * Logger whose enable() defers to a_2.a and whose log() discards every message.
 */
public class DefaultLogger
implements MoPubLogger {
    @Override
    public boolean enable() {
        return a_2.a(this);
    }

    @Override
    public void log(String first, String second, String third, String fourth) {
    }
}
