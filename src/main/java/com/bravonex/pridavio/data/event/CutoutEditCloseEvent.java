package com.bravonex.pridavio.data.event;

/**
 * Posted when the cutout editor closes; apply tells whether its result was applied.
 */
public class CutoutEditCloseEvent {

    public boolean apply;

    public CutoutEditCloseEvent(boolean apply) {
        this.apply = apply;
    }
}
