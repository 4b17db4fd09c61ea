package com.bravonex.pridavio.data.event;

/**
 * Posted when text was typed in the text keyboard; carries the text.
 */
public class InputStringEvent {

    public String mInputString;

    public InputStringEvent(String inputString) {
        this.mInputString = inputString;
    }
}
