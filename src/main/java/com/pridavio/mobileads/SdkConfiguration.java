/*
 * Holds the immutable settings that MobileAds.initialize reads: the waterfall JSON, analytics
 * listener, logger, log level, mute flag and two waterfall mediation flags. Builder starts from
 * defaults and its with* methods override them. build copies the Builder's current fields into a
 * new instance, so later Builder changes do not affect configurations already built.
 */
package com.pridavio.mobileads;

import android.text.TextUtils;

import com.pridavio.mobileads.logging.DefaultLogger;
import com.pridavio.mobileads.logging.MoPubLog;
import com.pridavio.mobileads.logging.MoPubLogger;
import com.pridavio.mobileads.utils.Preconditions;

/**
 * {@link SdkConfiguration} provides options to configure the Sdk Initiation operation.
 */
public class SdkConfiguration {

    /**
     * MobileAds parses this as a JSON array of waterfall objects keyed by their ad_unit_id.
     */
    private final String mCustomWaterfallOriginalJson;
    private final AnalyticsListener mAnalyticsListener;
    private final MoPubLogger mLogger;
    private final MoPubLog.LogLevel mLogLevel;
    private final boolean mMuted;
    private final boolean mPreferCustomWaterfallMediation;
    private final boolean mAllowRedirectCustomWaterfallMediation;
    /**
     * Private, so instances come only from Builder.build.
     */
    private SdkConfiguration(String customWaterfallOriginalJson, AnalyticsListener analyticsListener,
                             MoPubLogger logger, MoPubLog.LogLevel logLevel, boolean muted,
                             boolean preferCustomWaterfallMediation,
                             boolean allowRedirectCustomWaterfallMediation) {

        // Only the four object fields go through Preconditions.checkNotNull, because booleans
        // cannot be null. An empty waterfall string passes these checks.
        Preconditions.checkNotNull(customWaterfallOriginalJson);
        Preconditions.checkNotNull(analyticsListener);
        Preconditions.checkNotNull(logger);
        Preconditions.checkNotNull(logLevel);

        mCustomWaterfallOriginalJson = customWaterfallOriginalJson;
        mAnalyticsListener = analyticsListener;
        mLogger = logger;
        mLogLevel = logLevel;
        mMuted = muted;
        mPreferCustomWaterfallMediation = preferCustomWaterfallMediation;
        mAllowRedirectCustomWaterfallMediation = allowRedirectCustomWaterfallMediation;
    }

    public AnalyticsListener getAnalyticsListener() {
        return mAnalyticsListener;
    }

    public String getCustomWaterfallOriginalJson() {
        return mCustomWaterfallOriginalJson;
    }

    public MoPubLog.LogLevel getLogLevel() {
        return mLogLevel;
    }

    public MoPubLogger getLogger() {
        return mLogger;
    }

    public boolean isAllowRedirectCustomWaterfallMediation() {
        return mAllowRedirectCustomWaterfallMediation;
    }

    public boolean isMuted() {
        return mMuted;
    }

    public boolean isPreferCustomWaterfallMediation() {
        return mPreferCustomWaterfallMediation;
    }

    /**
     * Builder for {@link SdkConfiguration} instances. Defaults will be populated
     * into the final configuration instance.
     */
    public static class Builder {
        private String customWaterfallOriginalJson;
        private AnalyticsListener analyticsListener;
        private MoPubLogger logger;
        private MoPubLog.LogLevel logLevel;
        private boolean muted;
        private boolean preferCustomWaterfallMediation;
        private boolean allowRedirectCustomWaterfallMediation;
        public Builder(String customWaterfallOriginalJson) {
            // Null or empty JSON does not throw here: the exception is created only to be logged
            // with INIT_FAILED, and the given value is still stored.
            if (TextUtils.isEmpty(customWaterfallOriginalJson)) {
                IllegalArgumentException e = new IllegalArgumentException("Custom waterfall json cannot be empty at initialization");
                MoPubLog.setLogLevel(MoPubLog.getLogLevel());
                MoPubLog.log(MoPubLog.AdLogEvent.INIT_FAILED, "Pass in an waterfall json used by this app", e);
            }
            this.customWaterfallOriginalJson = customWaterfallOriginalJson;
            this.analyticsListener = new AnalyticsListener.DefaultListener();
            // The default logger reports enable() as false, so initialize attaches no logger
            // unless the level is DEBUG or withLogger supplies one whose enable() is true.
            this.logger = new DefaultLogger() {
                @Override
                public boolean enable() {
                    return false;
                }
            };
            // Takes the global MoPubLog level at the moment the Builder is created, so later
            // changes to that level are not picked up unless withLogLevel is called.
            this.logLevel = MoPubLog.getLogLevel();
            this.muted = false;
            // MobileAds's own field starts as true, but initialize overwrites it with this false
            // default.
            this.preferCustomWaterfallMediation = false;
            this.allowRedirectCustomWaterfallMediation = true;
        }

        /**
         * Builds the {@link SdkConfiguration} with the selected options.
         *
         * @return An instance of {@link SdkConfiguration}
         */
        public SdkConfiguration build() {
            return new SdkConfiguration(customWaterfallOriginalJson, analyticsListener, logger, logLevel,
                    muted, preferCustomWaterfallMediation, allowRedirectCustomWaterfallMediation);
        }

        @Override
        public String toString() {
            // Prints only whether the JSON is non-null, not its content.
            return "Builder{" +
                    "customWaterfallOriginalJson='" + (customWaterfallOriginalJson != null) +
                    ", analyticsListener=" + analyticsListener +
                    ", logger=" + logger +
                    ", logLevel=" + logLevel +
                    ", muted=" + muted +
                    ", preferCustomWaterfallMediation=" + preferCustomWaterfallMediation +
                    ", allowRedirectCustomWaterfallMediation=" + allowRedirectCustomWaterfallMediation +
                    '}';
        }

        /**
         * After initialize, this value is what MobileAds.isAllowRedirectCustomWaterfallMediation
         * returns. The default is true.
         */
        public Builder withAllowRedirectCustomWaterfallMediation(boolean enable) {
            this.allowRedirectCustomWaterfallMediation = enable;
            return this;
        }

        public Builder withAnalyticsListener(AnalyticsListener analyticsListener) {
            Preconditions.checkNotNull(analyticsListener);
            this.analyticsListener = analyticsListener;
            return this;
        }

        /**
         * Defines the waterfall business logic
         *
         * @param customWaterfallOriginalJson waterfall json
         */
        public Builder withCustomWaterfallOriginalJson(String customWaterfallOriginalJson) {
            // Null goes through Preconditions here, unlike in the Builder constructor, but an
            // empty string is still accepted.
            Preconditions.checkNotNull(customWaterfallOriginalJson);
            this.customWaterfallOriginalJson = customWaterfallOriginalJson;
            return this;
        }

        /**
         * Sets the log level to be used by the SDK.
         */
        public Builder withLogLevel(MoPubLog.LogLevel level) {
            // With DEBUG, initialize only sets MoPubLog's level and does not add the logger given
            // to withLogger.
            Preconditions.checkNotNull(level);
            logLevel = level;
            return this;
        }

        /**
         * In case you have a custom logging implementation, you can supply it here.
         */
        public Builder withLogger(MoPubLogger logger) {
            // The logger is used only when its enable() returns true and the log level is not
            // DEBUG.
            Preconditions.checkNotNull(logger);
            this.logger = logger;
            return this;
        }

        /**
         * Sets the mute state of the SDK
         */
        public Builder withMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        /**
         * Sets priority of custom waterfall mediation
         */
        public Builder withPreferCustomWaterfallMediation(boolean prefer) {
            // After initialize, this value is what MobileAds.isPreferCustomWaterfallMediation
            // returns. The default is false.
            this.preferCustomWaterfallMediation = prefer;
            return this;
        }
    }

}
