/*
 * Holds a single boolean that is set once by the constructor and read only through isStart.
 */
package com.bravonex.pridavio.data.event;

public class PortraitDetectEvent {
    private boolean start;
    public PortraitDetectEvent(boolean start) {
        this.start = start;
    }

    public boolean isStart() {
        return start;
    }
}
