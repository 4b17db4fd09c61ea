/*
 * Runs on an AsyncTask to fetch the icon image for a native ad, then hands the result to the
 * InMobi ad mapper on the main thread. doInBackground looks up the icon URL in the task's
 * DrawableCache first. On a miss it downloads the image on an executor, waits at most
 * timeoutSeconds, and caches the result. onPostExecute fills the mapper's icon and a single
 * transparent placeholder image. It reports success to the mediation callback only when an icon
 * was loaded, and reports ad error 109 otherwise.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class NativeAdImageLoadTask extends AsyncTask {

    public final DrawableCache cache;
    public final UriRequest loader;
    public final long timeoutSeconds;

    public NativeAdImageLoadTask(UriRequest listener) {
        cache = new DrawableCache();
        loader = listener;
        // Upper limit in seconds on waiting for the icon download in doInBackground.
        timeoutSeconds = 10L;
    }

    @Override
    public final HashMap<String, Drawable> doInBackground(Object[] data) {
        // Getting the resource using cache.
        final HashMap<String, URL> imageUrls = (HashMap<String, URL>) data[0];
        ExecutorService executor = Executors.newCachedThreadPool();

        try {
            Drawable icon;
            if (getResourceFromCache(imageUrls.get("icon_key")) != null) {
                icon = getResourceFromCache(imageUrls.get("icon_key"));
            } else {
                // Blocks this background thread for at most 10 seconds; a timeout, interruption or
                // download error skips to the catch and yields a null result.
                icon = (Drawable) executor.submit(new ImageDownloadCallable(2, imageUrls.get("icon_key"))).
                    get(timeoutSeconds, TimeUnit.SECONDS);
                // Cache keys are the URL's string form, matching getResourceFromCache; a missing
                // URL is stored under "null".
                String key = String.valueOf(imageUrls.get("icon_key"));
                cache.put(key, icon);
            }

            HashMap<String, Drawable> resultDrawables = new HashMap<>();
            resultDrawables.put("icon_key", icon);
            return resultDrawables;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A null result makes onPostExecute report the image-download error.
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        HashMap<String, Drawable> resultMap = (HashMap) result;
        super.onPostExecute(resultMap);
        UriRequest loader = this.loader;
        if (resultMap != null) {
            Drawable icon = resultMap.get("icon_key");
            InMobiAdMapper adMapper = loader.adMapper;
            adMapper.icon = new AdImage(icon, loader.iconUri);
            MediationAdLoadCallback loadCallback = adMapper.loadCallback;
            ArrayList images = new ArrayList<>();
            // The images list always holds one fully transparent ColorDrawable with no URI; only
            // the icon comes from the network.
            images.add(new AdImage(new ColorDrawable(0), null));
            adMapper.images = images;
            // Success needs both a loaded icon and a registered load callback. onSuccess returns
            // the native ad callback, which is kept on the event forwarder.
            if (icon != null && loadCallback != null) {
                adMapper.eventForwarder.nativeAdCallback =
                    (MediationNativeAdCallback) loadCallback.onSuccess(adMapper);
                return;
            }
            AdError error = DensityUtils.createAdError(109, "InMobi SDK failed to download native ad image assets.");
            error.toString();
            loadCallback.onFailure(error);
            return;
        }
        AdError error = DensityUtils.createAdError(109, "InMobi SDK failed to download native ad image assets.");
        error.toString();
        loader.adMapper.loadCallback.onFailure(error);
    }

    /**
     * Returns the cached drawable for the URL's string form, or null when absent or when the cache
     * map is null.
     */
    @Nullable
    protected Drawable getResourceFromCache(URL url) {
        String key = String.valueOf(url);
        Map entries = (Map) cache.entries;
        try {
            if (entries.containsKey(key)) {
                return (Drawable) entries.get(key);
            }
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

}
