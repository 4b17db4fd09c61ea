/*
 * Models one colour band of an HSL adjustment. Each band has its swatch colour, the colours of its
 * two neighbours, and its current hue, saturation and brightness values. getHslSamples builds all
 * eight bands in a fixed ring, reading colours from resources and starting values from an
 * HslProperty. isChanged reports whether any of a band's three values is non-zero.
 */
package com.bravonex.pridavio.data.itembean.adjust;

import android.content.Context;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

import unnamed.HslProperty;

public class Hsl {

    /**
     * Holds one of the Type constants, so it doubles as the band's index in the list that
     * getHslSamples returns.
     */
    @Type
    public int mType;
    public int mColor;
    /**
     * Start and end colours are the neighbouring bands' swatches, which can be used to draw a
     * gradient across this band.
     */
    public int mStartColor;
    public int mEndColor;
    public int mHue;
    public int mSaturation;
    public int mBrightness;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int UNKNOWN = -1;

        int Red = 0;
        int Orange = 1;
        int Yellow = 2;
        int Green = 3;
        int Cyan = 4;
        int Blue = 5;
        int Purple = 6;
        int Magenta = 7;
    }

    /**
     * defaultHsl must have at least three entries, read as hue, saturation and brightness; the
     * values are copied in and the array is not kept.
     */
    public Hsl(@Type int type, int color, int startColor, int endColor, int[] defaultHsl) {
        mType = type;
        mColor = color;
        mStartColor = startColor;
        mEndColor = endColor;
        mHue = defaultHsl[0];
        mSaturation = defaultHsl[1];
        mBrightness = defaultHsl[2];
    }

    /**
     * List order matches the Type values 0 to 7. Neighbours wrap around the ring: Red starts at
     * magenta, and Magenta ends at red.
     */
    public static List<Hsl> getHslSamples(Context context, HslProperty values) {
        int red = context.getColor(R.color.hsl_color_red);
        int orange = context.getColor(R.color.hsl_color_orange);
        int yellow = context.getColor(R.color.hsl_color_yellow);
        int green = context.getColor(R.color.hsl_color_green);
        int cyan = context.getColor(R.color.hsl_color_cyan);
        int blue = context.getColor(R.color.hsl_color_blue);
        int purple = context.getColor(R.color.hsl_color_purple);
        int magenta = context.getColor(R.color.hsl_color_magenta);
        return Arrays.asList(
                new Hsl(Hsl.Type.Red, red, magenta, orange, values.getRedHsl()),
                new Hsl(Hsl.Type.Orange, orange, red, yellow, values.getOrangeHsl()),
                new Hsl(Hsl.Type.Yellow, yellow, orange, green, values.getYellowHsl()),
                new Hsl(Hsl.Type.Green, green, yellow, cyan, values.getGreenHsl()),
                new Hsl(Hsl.Type.Cyan, cyan, green, blue, values.getCyanHsl()),
                new Hsl(Hsl.Type.Blue, blue, cyan, purple, values.getBlueHsl()),
                new Hsl(Hsl.Type.Purple, purple, blue, magenta, values.getPurpleHsl()),
                new Hsl(Hsl.Type.Magenta, magenta, purple, red, values.getMagentaHsl())
        );
    }

    /**
     * Zero in all three values counts as unadjusted. For example, (0, 0, 5) returns true and (0,
     * 0, 0) returns false.
     */
    public boolean isChanged() {
        int[] init = new int[]{0, 0, 0};
        int[] hsl = new int[]{mHue, mSaturation, mBrightness};
        return hsl[0] != init[0] || hsl[1] != init[1] || hsl[2] != init[2];
    }
}
