// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin, not served):
// an image asset of an ad response, with its width in pixels.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {

    private final Integer width;

    public Image(Integer width) {
        this.width = width;
    }

    public Integer getWidth() {
        return width;
    }
}
