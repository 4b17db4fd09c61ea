/*
 * A Builder is made per ad unit, optionally given the caller's local extras, and build is then
 * called once per waterfall item with that item's custom event data; each call makes a fresh
 * Bundle, so items never share server parameters, while every instance from one builder shares the
 * same local extras map.
 */
package com.pridavio.mobileads.data;

import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters handed to a mediation adapter for one waterfall item: the ad unit, the item's
 * custom event data as server parameters and the caller's local extra parameters.
 */
public class MaxAdapterParametersImpl implements MaxAdapterResponseParameters {
    private final String mAdUnitId;
    private final Bundle mServerParameters;
    private final Map<String, Object> mLocalExtraParameters;

    private MaxAdapterParametersImpl(String adUnitId, Bundle serverParameters, Map<String, Object> localExtraParameters) {
        mAdUnitId = adUnitId;
        mServerParameters = serverParameters;
        mLocalExtraParameters = localExtraParameters;
    }

    @Override
    public String getAdUnitId() {
        return mAdUnitId;
    }

    @Override
    public Bundle getServerParameters() {
        return mServerParameters;
    }

    @Override
    public Map<String, Object> getLocalExtraParameters() {
        return mLocalExtraParameters;
    }

    /**
     * The waterfall names no format; a view adapter picks its own.
     */
    @Override
    public MaxAdFormat getAdFormat() {
        return null;
    }

    public static class Builder {
        private final String mAdUnitId;
        /**
         * Starts as an empty map, so getLocalExtraParameters never returns null even when
         * setLocalExtraParameters is never called or only gets null.
         */
        private Map<String, Object> mLocalExtraParameters = Collections.emptyMap();

        public Builder(String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public Builder setLocalExtraParameters(Map<String, Object> localExtraParameters) {
            if (localExtraParameters != null) {
                // The map is copied, so later changes by the caller do not reach the adapters; a
                // null argument keeps the previous value.
                mLocalExtraParameters = new HashMap<>(localExtraParameters);
            }
            return this;
        }

        public MaxAdapterParametersImpl build(Map<String, String> customEventData) {
            Bundle serverParameters = new Bundle();
            if (customEventData != null) {
                // Each entry becomes a string in the Bundle; null custom event data gives an empty
                // Bundle, not null.
                for (Map.Entry<String, String> entry : customEventData.entrySet()) {
                    serverParameters.putString(entry.getKey(), entry.getValue());
                }
            }
            return new MaxAdapterParametersImpl(mAdUnitId, serverParameters, mLocalExtraParameters);
        }
    }
}
