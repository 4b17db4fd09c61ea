package com.bravonex.pridavio.data.itembean.setting;

import java.io.Serializable;

/**
 * One step of a help answer: a text, optionally with a link, and a picture, gif or video.
 */
public class HelpItem implements Serializable {
    public String text;
    /**
     * The part of the text that opens jumpUrl.
     */
    public String clickText;
    public String jumpUrl;
    /**
     * Name of a drawable.
     */
    public String image;
    /**
     * Path under the help folder of the asset host.
     */
    public String gif;
    public String video;
    /**
     * Checksum of the downloaded video.
     */
    public String mMd5;
    /**
     * "width,height" of the gif or video.
     */
    public String videoSize;
}
