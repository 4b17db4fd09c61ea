package com.bravonex.pridavio.data.event;

/**
 * Posted when the apply and cancel buttons are enabled or disabled.
 */
public class ApplyOrCancelEvent {

    public boolean isApply;

    public ApplyOrCancelEvent(boolean apply) {
        this.isApply = apply;
    }
}
