/*
 * Implements several callback interfaces on one class, and three of its methods have empty bodies.
 * accept logs an RxJava error instead of rethrowing it. isReady checks a device feature flag, and
 * show reads a screen cutout rectangle from a system property and reports it to a callback.
 * toString names type 1 "EmptyAction".
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;

import com.bravonex.pridavio.GlobalRxJavaExceptionHandler;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * One class behind many unrelated interfaces. type selects the behaviour in methods that switch on
 * it.
 */
public final class MultiDispatcher implements TrackingListener, Action, Consumer, SettingsCallback {
    public static MultiDispatcher instance;
    public final int type;

    public MultiDispatcher(int type) {
        this.type = type;
    }

    public void onTick(long p0) {
    }

    @Override
    public void accept(Object object) {
        // Casts the argument to Throwable, so any other object throws ClassCastException; the
        // error is wrapped and logged under the handler's tag.
        Throwable it = (Throwable)object;
        it.getClass();
        Logger2.error(new GlobalRxJavaExceptionHandler.RxJavaRecordedException("UndeliverableException in RxJava", it),
                "GlobalRxJavaExceptionHandler");
    }

    @Override
    public void setConfig(Activity environment) {
    }

    @Override
    public void show(Activity activity, CloudAiTaskCallback2 callback) {
        try {
            String value = "";
            try {
                // SystemProperties is hidden platform API, so it is reached through reflection.
                // Any failure here leaves value empty.
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                value = (String)systemProperties.getMethod("get", String.class).invoke(null, "ro.oppo.screen.heteromorphism");
            } catch (Throwable t) {}
            // An empty property means the callback is never invoked.
            if (!TextUtils.isEmpty((CharSequence)value)) {
                // Parsed as two x,y pairs separated by a colon; a missing part or a non-number
                // throws and is reported below as null.
                String[] split = value.split(":");
                String[] topLeft = split[0].split(",");
                String[] bottomRight = split[1].split(",");
                int left;
                int top;
                int right;
                int bottom;
                // Portrait uses each pair as given; any other orientation swaps x and y in both
                // pairs, so "0,0:100,80" becomes Rect(0, 0, 80, 100).
                if ((activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0) != 0) {
                    left = Integer.valueOf(topLeft[0]);
                    top = Integer.valueOf(topLeft[1]);
                    right = Integer.valueOf(bottomRight[0]);
                    bottom = Integer.valueOf(bottomRight[1]);
                } else {
                    left = Integer.valueOf(topLeft[1]);
                    top = Integer.valueOf(topLeft[0]);
                    right = Integer.valueOf(bottomRight[1]);
                    bottom = Integer.valueOf(bottomRight[0]);
                }
                callback.handleSelection(Collections.singletonList(new Rect(left, top, right, bottom)));
            }
        } catch (Throwable t2) {
            // Any parse or callback failure is reported as null rather than as an empty list.
            callback.handleSelection(null);
        }
    }

    @Override
    public boolean isReady(Activity activity) {
        try {
            // A failing feature lookup counts as not ready, just like an absent feature.
            return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        }
        catch (Throwable t) {
            return false;
        }
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

}
