package com.bravonex.pridavio.widget.doodle.doodle_type.image_effect;

/**
 * The settings file of an image-effect stroke brush (DoodleStrokeBrush.loadPaint reads it from
 * the item's first source path): widths of the centre line and its outline, their colours, the
 * gap from the outline to the pictures, and the pictures at the stroke's start and end.
 */
public final class ConfigJsonBean {
    private int centerWidth;
    private int defaultCenterWidth;
    private int minCenterWidth;
    private int strokeWidth;
    private String centerColor;
    private String strokeColor;
    private int distancForStrokeToTop;
    private String startBitmap;
    private String endBitmap;

    public int getCenterWidth() {
        return centerWidth;
    }

    public int getDefaultCenterWidth() {
        return defaultCenterWidth;
    }

    public int getMinCenterWidth() {
        return minCenterWidth;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getCenterColor() {
        return centerColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public int getDistancForStrokeToTop() {
        return distancForStrokeToTop;
    }

    public String getStartBitmap() {
        return startBitmap;
    }

    public String getEndBitmap() {
        return endBitmap;
    }
}
