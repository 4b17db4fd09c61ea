/*
 * Holds the settings for one ad unit, built with chained setters that each return this. Defaults
 * are an expiration of 7,200,000 ms (two hours), auto-visible on, adaptive size and medium
 * rectangle off, and refresh and request intervals of 0. AdLoader reads these values to time
 * refresh and expiry and to choose the ad's layout.
 */
package com.pridavio.mobileads.nativeads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdParams {
    private long mAdExpirationTimeMillis;
    private String mAdUnitId;
    private boolean mAutoVisibleWhenLoaded;
    private boolean mIsAdaptiveSize;
    private boolean mIsMediumRectangle;
    private Map<String, Object> mLocalExtraParameters;
    private long mRefreshTimeMillis;
    private long mRequestTimeMillis;

    public AdParams() {
        this.mAdExpirationTimeMillis = 7200000L;
        this.mAutoVisibleWhenLoaded = true;
        // Synchronized so entries can be put and read from different threads.
        this.mLocalExtraParameters = Collections.synchronizedMap(new HashMap<>());
    }

    public long getAdExpirationTimeMillis() {
        return this.mAdExpirationTimeMillis;
    }

    public String getAdUnitId() {
        return this.mAdUnitId;
    }

    /**
     * Returns the live map, not a copy; iterating it needs a synchronized block on the map.
     */
    public Map<String, Object> getLocalExtraParameter() {
        return this.mLocalExtraParameters;
    }

    public long getRefreshTimeMillis() {
        return this.mRefreshTimeMillis;
    }

    public long getRequestTimeMillis() {
        return this.mRequestTimeMillis;
    }

    public boolean isAdaptiveSize() {
        return this.mIsAdaptiveSize;
    }

    public boolean isAutoVisibleWhenLoaded() {
        return this.mAutoVisibleWhenLoaded;
    }

    public boolean isMediumRectangle() {
        return this.mIsMediumRectangle;
    }

    public AdParams setAdExpirationTimeMillis(long adExpirationTimeMillis) {
        this.mAdExpirationTimeMillis = adExpirationTimeMillis;
        return this;
    }

    public AdParams setAdUnitId(String adUnitId) {
        this.mAdUnitId = adUnitId;
        return this;
    }

    public AdParams setAdaptiveSize(boolean adaptiveSize) {
        this.mIsAdaptiveSize = adaptiveSize;
        return this;
    }

    public AdParams setAutoVisibleWhenLoaded(boolean autoVisibleWhenLoaded) {
        this.mAutoVisibleWhenLoaded = autoVisibleWhenLoaded;
        return this;
    }

    public AdParams setLocalExtraParameter(String key, Object value) {
        // Recreates the map if it is null; putting an existing key replaces its value.
        if (this.mLocalExtraParameters == null) {
            this.mLocalExtraParameters = Collections.synchronizedMap(new HashMap<>());
        }
        this.mLocalExtraParameters.put(key, value);
        return this;
    }

    public AdParams setMediumRectangle(boolean mediumRectangle) {
        this.mIsMediumRectangle = mediumRectangle;
        return this;
    }

    /**
     * A value of 0 or less disables timed refresh in AdLoader.
     */
    public AdParams setRefreshTimeMillis(long refreshTimeMillis) {
        this.mRefreshTimeMillis = refreshTimeMillis;
        return this;
    }

    /**
     * Used as the retry interval while no ad has loaded yet.
     */
    public AdParams setRequestTimeMillis(long requestTimeMillis) {
        this.mRequestTimeMillis = requestTimeMillis;
        return this;
    }
}
