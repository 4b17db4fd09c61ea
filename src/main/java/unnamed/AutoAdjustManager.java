/*
 * Owns one AIAutoAdjust instance and the ListEntry2 config it is initialised with, both built
 * lazily from modelDir. modelDir must be set before init; init checks that the path is valid,
 * builds the adjuster and config, and stores success in initialized, which turns later init calls
 * into no-ops. release drops the adjuster and config so the next init rebuilds both. Every entry
 * point locks on this instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.algo.autoAdjust.AIAutoAdjust;

import java.util.ArrayList;

public final class AutoAdjustManager {
    public volatile boolean initialized;
    public volatile boolean released;
    public volatile AIAutoAdjust autoAdjuster;
    public String modelDir;
    public volatile ListEntry2 config;


    /**
     * Returns null while modelDir is empty; otherwise builds the config once and caches it, so a
     * later change to modelDir is not seen until release clears the cache.
     */
    public final ListEntry2 getConfig() {
        synchronized (this) {
            if (TextUtils.isEmpty(this.modelDir)) {
                return null;
            }
            if (this.config == null) {
                synchronized (this) {
                    if (this.config == null) {
                         ListEntry2 listEntry = new ListEntry2();
                         listEntry.entries = new ArrayList<>();
                         listEntry.position = 256;
                        this.config = listEntry;
                        config.name = modelDir + "/pallet.model";
                        config.publicKeyName = "check/openssl_pub.key";
                        config.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
                        config.cerName = "check/cer.cer";
                        config.position = 256;
                        // The device level is read through a statically held context rather than
                        // one passed in; below 3072 the position drops from 256 to 192.
                        final Context ctx = com.bravonex.pridavio.AppApplication.defaultSettings.context;
                        int n = AppUtils.getDeviceLevel(ctx);
                        if (n < 3072) {
                            config.position = 192;
                        }
                        config.entries.clear();
                        int i = 0;
                        // Adds three entries, e.g. modelDir "/m" gives "/m/luts/lut0.bin" through
                        // "/m/luts/lut2.bin".
                        while (i < 3) {
                            String path = "luts/lut" + i + ".bin";
                            config.entries.add(modelDir + "/" + path);
                            i++;
                        }
                    }
                }
            }
            return this.config;
        }
    }



    public final synchronized void init(Context context) {
        if (this.initialized) {
            return;
        }
        if (!CommonUtilsKt.isValidFilePath(this.modelDir)) {
            Logger2.log("AutoAdjustManager", "init: isFileNotExists Path=" + this.modelDir);
        } else {
            this.initialized = initAutoAdjuster(context);
            Logger2.log("AutoAdjustManager", "init: isInitialized=" + this.initialized);
        }
    }


    public final boolean initAutoAdjuster(Context context) {
        boolean initAutoAdjusterSuc;
        synchronized (this) {
            if (this.autoAdjuster == null) {
                synchronized (this) {
                    if (this.autoAdjuster == null) {
                        this.autoAdjuster = new AIAutoAdjust();
                    }
                }
            }
            // When modelDir is empty this config is null and is passed to initWithParam as null.
            ListEntry2 listEntry = getConfig();
            initAutoAdjusterSuc = this.autoAdjuster.initWithParam(context, listEntry);
        }
        return initAutoAdjusterSuc;
    }


    public final synchronized void release() {
        Logger2.log(3, "AutoAdjustManager", "release: ");
        this.initialized = false;
        // The config is cleared only when an adjuster exists.
        if (this.autoAdjuster != null) {
            this.autoAdjuster.release();
            this.autoAdjuster = null;
            this.config.entries.clear();
            this.config = null;
        }
    }
}
