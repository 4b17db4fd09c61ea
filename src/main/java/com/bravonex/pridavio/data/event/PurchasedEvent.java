package com.bravonex.pridavio.data.event;

/**
 * Posted when a purchase made the user Pro. Carries the source the Pro page was opened from.
 */
public class PurchasedEvent {

    public String mProFrom;
    public ProFromIdentify mProFromIdentify;

    public PurchasedEvent(String proFrom, ProFromIdentify proFromIdentify) {
        this.mProFrom = proFrom;
        this.mProFromIdentify = proFromIdentify;
    }
}
