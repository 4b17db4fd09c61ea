/*
 * Intercepts hardware keys before the input method sees them and passes them to the text-style
 * keyboard fragment reached through the attached BackKeyListener. Back ends editing and is
 * consumed, while any other key only marks the keyboard as shown and is passed on.
 */
package com.bravonex.pridavio.widget.keybord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravonex.pridavio.databinding.FragmentTextStyleKeybordBinding;

import unnamed.BackKeyListener;
import unnamed.Logger2;
import unnamed.MultiTypeHandler;
import unnamed.TextStyleKeyboardFragment;

public class MyEditText extends AppCompatEditText {

    public BackKeyListener backKeyListener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no listener, every key passes through untouched. The listener must be a
     * MultiTypeHandler whose delegate is a TextStyleKeyboardFragment, or the casts below throw
     * ClassCastException.
     */
    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        BackKeyListener listener = this.backKeyListener;
        if (listener == null) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TextStyleKeyboardFragment fragment = (TextStyleKeyboardFragment) ((MultiTypeHandler) listener).delegate;
            fragment.actionClicked = true;
            fragment.binding.etInput.clearFocus();
            fragment.cancelEdit();
            Logger2.log("TextKeybordStyleFragment", "back");
            // Returning true consumes back, so the input method does not also handle it.
            return true;
        } else {
            MultiTypeHandler handler = (MultiTypeHandler) listener;
            Logger2.log("TextKeybordStyleFragment", "externalKeyboard");
            ((TextStyleKeyboardFragment) handler.delegate).keyboardShown = true;
            // Returning false lets the key continue to the input method as usual.
            return false;
        }
    }

    public void setBackKeyListener(BackKeyListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }
}
