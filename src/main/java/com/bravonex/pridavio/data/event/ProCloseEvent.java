package com.bravonex.pridavio.data.event;

/**
 * Posted when a Pro page closes without a purchase. Carries the source the page was opened from.
 */
public class ProCloseEvent {

    public String mProFrom;
    public ProFromIdentify mProFromIdentify;

    public ProCloseEvent(String proFrom, ProFromIdentify proFromIdentify) {
        this.mProFrom = proFrom;
        this.mProFromIdentify = proFromIdentify;
    }
}
