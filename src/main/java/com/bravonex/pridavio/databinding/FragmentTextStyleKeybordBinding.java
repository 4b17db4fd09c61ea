/*
 * Binds R.layout.fragment_text_style_keybord, a LinearLayout root holding a MyEditText input,
 * apply and cancel image views, and a Space named keybord. The inflate overloads pass the
 * unattached root into bind, which resolves the four children in declaration order. The binding is
 * built only when none of them is null. Otherwise the first missing ID is turned into its resource
 * name and passed to Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.widget.keybord.MyEditText;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextStyleKeybordBinding implements HasRootView {
    private final LinearLayout rootView;

    public final MyEditText etInput;

    public final AppCompatImageView ivBtnApply;

    public final AppCompatImageView ivBtnCancel;

    /**
     * Declared as Space, so bind casts the view found under keybord to Space and throws
     * ClassCastException if the layout uses another class there.
     */
    public final Space keybord;

    private FragmentTextStyleKeybordBinding(LinearLayout rootView,
            MyEditText etInput, AppCompatImageView ivBtnApply,
            AppCompatImageView ivBtnCancel, Space keybord) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivBtnApply = ivBtnApply;
        this.ivBtnCancel = ivBtnCancel;
        this.keybord = keybord;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params built by a parent.
     */
    public static FragmentTextStyleKeybordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextStyleKeybordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout root itself rather than the
        // parent, which bind needs for its cast. With attachToParent true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_text_style_keybord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextStyleKeybordBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // id is rewritten before each lookup, so a break leaves it at the first missing child. For
        // example, it holds iv_btn_cancel when et_input and iv_btn_apply were found, and keybord
        // is then never checked.
        missingId: {
            id = R.id.et_input;
            MyEditText etInput = (MyEditText) AppUtils6.findViewByIdInChildren(R.id.et_input, rootView);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_btn_apply;
            AppCompatImageView ivBtnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_apply, rootView);
            if (ivBtnApply == null) {
                break missingId;
            }

            id = R.id.iv_btn_cancel;
            AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_btn_cancel, rootView);
            if (ivBtnCancel == null) {
                break missingId;
            }

            id = R.id.keybord;
            Space keybord = (Space) AppUtils6.findViewByIdInChildren(R.id.keybord, rootView);
            if (keybord == null) {
                break missingId;
            }

            // Every child has passed its null check at this point. A rootView that is not a
            // LinearLayout throws ClassCastException at this cast.
            return new FragmentTextStyleKeybordBinding((LinearLayout) rootView, etInput, ivBtnApply,
                    ivBtnCancel, keybord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
