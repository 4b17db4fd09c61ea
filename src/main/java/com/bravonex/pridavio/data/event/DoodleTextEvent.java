package com.bravonex.pridavio.data.event;

import java.io.Serializable;

/**
 * The text property of the doodle text tool: text, colour, font and the selected colour
 * position. Kept in the saved state, hence Serializable.
 */
public class DoodleTextEvent implements Serializable {

    public String mText;
    public int mTextColor;
    public String mTextFont;
    public int mTextColorPos;

    public DoodleTextEvent(String text, int textColor, String textFont, int textColorPos) {
        this.mText = text;
        this.mTextColor = textColor;
        this.mTextFont = textFont;
        this.mTextColorPos = textColorPos;
    }
}
