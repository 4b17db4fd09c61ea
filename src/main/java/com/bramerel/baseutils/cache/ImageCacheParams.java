package com.bramerel.baseutils.cache;

/**
 * The parameters ImageCache is built with: the memory cache size in KB.
 */
public final class ImageCacheParams {
    public final int type;
    public int memCacheSize;

    public ImageCacheParams(int type) {
        this.type = type;
    }
}
