package com.bravonex.pridavio.data;

import ads.AdLoader;
import ads.AdParams;

/**
 * Pairs an ad loader with the parameters used to load it.
 */
public class BannerLoadBean {

    public AdLoader mAdLoader;
    public AdParams mAdParams;
}
