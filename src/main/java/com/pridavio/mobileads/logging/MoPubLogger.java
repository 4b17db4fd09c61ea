/*
 * Contract for a log sink: an enable flag plus a log call taking four strings.
 */
package com.pridavio.mobileads.logging;

public interface MoPubLogger {
    public boolean enable();

    public void log(String first, String second, String third, String fourth);
}
