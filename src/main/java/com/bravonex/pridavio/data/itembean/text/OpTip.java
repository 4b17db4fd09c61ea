package com.bravonex.pridavio.data.itembean.text;

/**
 * The label and icon shown for one kind of edit in the history list.
 */
public class OpTip {
    public String mOpText;
    public int mOpResid;

    public OpTip(String opText, int opResid) {
        mOpText = opText;
        mOpResid = opResid;
    }
}
