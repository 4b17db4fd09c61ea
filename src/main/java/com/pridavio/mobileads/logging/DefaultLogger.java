package com.pridavio.mobileads.logging;

/**
 * Logger that is enabled and whose log() discards every message.
 */
public class DefaultLogger
implements MoPubLogger {
    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public void log(String first, String second, String third, String fourth) {
    }
}
