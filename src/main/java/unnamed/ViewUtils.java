package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.io.File;

import com.pridavio.mobileads.data.Preferences;

/**
 * Small view helpers the screens share: visibility, layout params, round backgrounds and tints.
 */
public final class ViewUtils {

    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private static long lastClickTime;

    private ViewUtils() {
    }

    /**
     * VISIBLE when visible, else GONE. A null view is skipped.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A constraint Group shows or hides every view it references.
     */
    public static void setGroupVisible(View group, boolean visible) {
        setVisible(group, visible);
        if (group instanceof Group) {
            ((Group) group).updatePreLayout(null);
        }
    }

    public static void setVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * True when the activity can no longer show anything.
     */
    public static boolean isUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Back to wrap-content width and height, keeping the margins.
     */
    public static void resetLayout(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    /**
     * The view's top margin, plus the status bar's height.
     */
    public static int computeTopMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int top = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).topMargin : 0;
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            top += view.getResources().getDimensionPixelSize(id);
        }
        return top;
    }

    /**
     * A solid rounded rectangle of the given colour; the radius is in dp.
     */
    public static void setRoundBackground(Context context, View view, int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }

    /**
     * A pill of the fill colour with a 1dp stroke; colours are strings like "#FF8800".
     */
    public static GradientDrawable createRoundBackground(Context context, String fillColor, String strokeColor) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(100 * density);
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(Math.round(density), Color.parseColor(strokeColor));
        return drawable;
    }

    /**
     * A rounded outline of the colour string, 1dp wide; the radius is in dp.
     */
    public static void setButtonStroke(Context context, View view, String color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(Math.round(context.getResources().getDisplayMetrics().density), Color.parseColor(color));
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }

    public static void tintImage(ImageView imageView, String color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * Keeps the ad revenue not yet reported (tROAS), read back as "taichiTroasCache".
     */
    public static void putTroas(Context context, float value) {
        Preferences.getSharedPreferences(context).edit().putFloat("taichiTroasCache", value).apply();
    }

    /**
     * True for a second click within half a second of the last one.
     */
    public static boolean isFastDoubleClick(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * The label's text shrinks to fit its box.
     */
    public static void fitText(TextView textView) {
        if (textView != null) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
    }

    /**
     * Lets the label draw outside its parent's bounds and padding.
     */
    public static void disableClipping(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
        }
    }

    public static void scrollToCenter(CenterLayoutManager layoutManager, int position, RecyclerView recyclerView) {
        if (layoutManager != null && recyclerView != null && position >= 0) {
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
        }
    }

    /**
     * The folder title kept under key 0 before any folder is chosen.
     */
    public static String createDefaultEntry() {
        return "";
    }

    /**
     * Pictures/Pridavio on shared storage, made when missing.
     */
    public static String getDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pridavio");
        directory.mkdirs();
        return directory.getAbsolutePath();
    }

    /**
     * Where a single edited picture is saved: a new Pridavio_<date>.jpg in getDirectory.
     */
    public static String createSavePath() {
        return CommonUtilsKt.buildUniquePath(getDirectory() + File.separator + "Pridavio_", ".jpg");
    }

    /**
     * The AI guideline mask covers the bottom area down to the screen's edge: its bottom padding
     * takes the navigation bar's height.
     */
    public static void adjustMaskLayout(Context context, View mask) {
        if (context == null || mask == null) {
            return;
        }
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int bottom = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        mask.setPadding(mask.getPaddingLeft(), mask.getPaddingTop(), mask.getPaddingRight(), bottom);
    }
}
