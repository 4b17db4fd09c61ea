package com.bravonex.pridavio.data.event;

import java.io.Serializable;

/**
 * Asks the host to switch to a bottom menu entry; carries its type id. Sent in a fragment
 * result Bundle, hence Serializable.
 */
public class SwitchMenuEvent implements Serializable {

    public int mTypeId;

    public SwitchMenuEvent(int typeId) {
        this.mTypeId = typeId;
    }
}
