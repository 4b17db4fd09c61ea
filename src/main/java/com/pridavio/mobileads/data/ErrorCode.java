package com.pridavio.mobileads.data;

import com.applovin.mediation.adapter.MaxAdapterError;

/**
 * Why an ad did not load or show, as handed to the ad listeners.
 */
public enum ErrorCode {
    AD_NO_FILL("No ads found."),
    AD_LOAD_ERROR("Unable to load the ad."),
    AD_SHOW_ERROR("Unable to show the ad."),
    AD_INTERNAL_ERROR("Unable to serve ad due to invalid internal state."),
    AD_CONFIGURATION_ERROR("Ad configuration is missing or invalid."),
    AD_MISSING_UNIT_ID("Unable to load the ad: the ad unit id is not set."),
    AD_NO_CONNECTION("No internet connection detected.");

    private final String mMessage;

    ErrorCode(String message) {
        mMessage = message;
    }

    /**
     * Maps an adapter error to the code the listeners see; a code without its own entry is a load
     * error.
     */
    public static ErrorCode toError(MaxAdapterError error) {
        if (error == null) {
            return AD_INTERNAL_ERROR;
        }
        int code = error.getErrorCode();
        if (code == MaxAdapterError.NO_FILL.getErrorCode()) {
            return AD_NO_FILL;
        } else if (code == MaxAdapterError.INVALID_CONFIGURATION.getErrorCode()) {
            return AD_CONFIGURATION_ERROR;
        } else if (code == MaxAdapterError.INTERNAL_ERROR.getErrorCode()) {
            return AD_INTERNAL_ERROR;
        }
        return AD_LOAD_ERROR;
    }

    @Override
    public String toString() {
        return name() + ": " + mMessage;
    }
}
