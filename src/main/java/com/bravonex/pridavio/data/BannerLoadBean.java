/*
 * Holds an ad loader together with its ad parameters, so both can be passed around as one object.
 */
package com.bravonex.pridavio.data;

import com.pridavio.mobileads.nativeads.AdLoader;
import com.pridavio.mobileads.nativeads.AdParams;

public class BannerLoadBean {

    public AdLoader mAdLoader;
    public AdParams mAdParams;
}
