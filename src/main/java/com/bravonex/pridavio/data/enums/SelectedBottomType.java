/*
 * Integer codes for the bottom-menu tools and their sub-modes, collected under an @IntDef so lint
 * flags int values outside the listed set. The annotation has SOURCE retention, so it leaves no
 * trace at runtime and only the plain int constants remain in compiled code.
 */
package com.bravonex.pridavio.data.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint accepts only the constants listed here, so a new tool needs its int declared below and
 * listed here as well.
 */
@IntDef({
        SelectedBottomType.None,
        SelectedBottomType.Crop, SelectedBottomType.Filter, SelectedBottomType.Adjust,
        SelectedBottomType.Effect, SelectedBottomType.Background, SelectedBottomType.Text,
        SelectedBottomType.Sticker, SelectedBottomType.Doodle, SelectedBottomType.Template,
        SelectedBottomType.Cutout,SelectedBottomType.BorderFrame,SelectedBottomType.CameraEffect,
        SelectedBottomType.FreeStyleFrame, SelectedBottomType.Pro,
        SelectedBottomType.Layout, SelectedBottomType.Remove,
        SelectedBottomType.AiRetouch, SelectedBottomType.Cartoon,
        SelectedBottomType.Enhance, SelectedBottomType.BodyAdjust, SelectedBottomType.FaceAdjust,
        SelectedBottomType.Pip, SelectedBottomType.PipFilter , SelectedBottomType.PipCrop,
        SelectedBottomType.PipMirror, SelectedBottomType.PipCutout,
        SelectedBottomType.PipFlip,
        SelectedBottomType.PipOutline ,SelectedBottomType.PipAdd,
        SelectedBottomType.PipBlend ,SelectedBottomType.PipEraser,
        SelectedBottomType.PipReplace,SelectedBottomType.PipDuplicate,
        SelectedBottomType.PipDelete,
        SelectedBottomType.Collage,
        SelectedBottomType.Collage_FreeStyle,
        SelectedBottomType.Blur,
        SelectedBottomType.TATTOO,
        SelectedBottomType.BodyAdjust_Height,
        SelectedBottomType.BodyAdjust_Manual,
        SelectedBottomType.IMAGE_EXPAND,
        SelectedBottomType.UP_SCALE,
        SelectedBottomType.FLASH,
        SelectedBottomType.HAIR_STYLE,
        SelectedBottomType.HAIR_COLOR,
        SelectedBottomType.HEADSHOT,
        SelectedBottomType.CollageAdd,
        SelectedBottomType.SKIN_TONE,
})
@Retention(RetentionPolicy.SOURCE)
public @interface SelectedBottomType {
    // None is -1, below every other code, so it can mark no selection without matching any tool.
    int None = -1;
    int Crop = 0;
    int Filter = 1;
    int Adjust = 2;
    int Effect = 3;
    // The codes skip 4 here, and 29 is unused too, so they do not form a dense 0-based range.
    int Background = 5;
    int Text = 6;
    int Sticker = 7;
    int Template = 8;
    int Doodle = 9;
    int Cutout = 11;
    int Pip = 12;
    int PipFilter = 13;
    int PipCrop = 14;
    int PipMirror = 15;
    int PipFlip = 16;
    int PipCutout = 17;
    int PipOutline = 18;
    int PipAdd = 19;
    int PipBlend = 20;
    int PipEraser = 21;
    int PipReplace = 22;
    // Declaration order is not value order: PipDelete is 24 and PipDuplicate is 23, and Remove
    // (26) is declared after Layout (28), so compare or sort by value, never by position in this
    // file.
    int PipDelete = 24;
    int PipDuplicate = 23;
    int CameraEffect = 25;
    int FreeStyleFrame = 27;
    int Layout = 28;
    int Remove = 26;

    int AiRetouch = 30;
    int Cartoon = 31;
    int Enhance = 32;
    int FaceAdjust = 33;
    int Blur = 34;

    int Pro = 38;
    int Camera = 35;
    int BorderFrame = 10;
    int Collage = 36;
    int Collage_FreeStyle = 37;

    int BodyAdjust = 39;

    int TATTOO = 40;
    int BodyAdjust_Height = 41;
    int BodyAdjust_Manual = 42;
    int UP_SCALE = 43;
    int IMAGE_EXPAND = 44;
    int FLASH = 45;
    int HAIR_COLOR = 46;
    int HEADSHOT = 47;

    int HAIR_STYLE = 48;
    int CollageAdd = 49;


    int SKIN_TONE= 50;
}
