/*
 * Keyboard panel layout that, outside the layout editor, logs each height refresh and resizes
 * itself to the stored keyboard height whenever the requested height differs from its current one.
 */
package com.bravonex.pridavio.widget.keybord;

import android.util.Log;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

public class MyKPSwitchFSPanelLinearLayout extends KPSwitchFSPanelLinearLayout {

    public interface KeyBoardHeightChangeListener {
    }

    public MyKPSwitchFSPanelLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The argument only decides whether an update happens; the applied height always comes from
     * KeyboardUtil.getKeyboardHeight, so a request for 600 on a 500-pixel panel with a stored
     * keyboard height of 550 leaves the panel at 550.
     */
    @Override
    public final void refreshHeight(int height) {
        // Skipped in the layout editor, where the keyboard utilities have no stored height to
        // read.
        if (!isInEditMode()) {
            Log.d("MyKPSwitchFSPanelLinearLayout", String.format("refresh Height %d %d", Integer.valueOf(getHeight()), Integer.valueOf(height)));
            if (getHeight() != height) {
                int panelHeight = KeyboardUtil.getKeyboardHeight(getContext());
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // With no layout params yet, new MATCH_PARENT-wide params are installed and
                // setLayoutParams itself requests layout, so the method returns early.
                if (layoutParams == null) {
                    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight));
                    return;
                }
                layoutParams.height = panelHeight;
                requestLayout();
            }
        }
    }

    public void setmKeyBoardHeightChangeListener(KeyBoardHeightChangeListener keyBoardHeightChangeListener) {
    }
}
