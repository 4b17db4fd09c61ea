/*
 * Defines the callbacks that Analytics forwards events to. DefaultListener ignores every call and
 * is the no-op listener that SdkConfiguration.Builder uses by default.
 */
package com.pridavio.mobileads;

public interface AnalyticsListener {
    void logCustomEvent(String eventName, String[] attributes, Object[] values);

    void logException(Throwable throwable);

    void logSelectContentEvent(String contentType, String itemID);

    /**
     * Every method body is empty, so events sent here are discarded.
     */
    class DefaultListener implements AnalyticsListener {

        @Override
        public void logCustomEvent(String eventName, String[] attributes, Object[] values) {
            //do nothing
        }

        @Override
        public void logException(Throwable throwable) {
            //do nothing
        }

        @Override
        public void logSelectContentEvent(String contentType, String itemID) {
            //do nothing
        }
    }
}
