package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import com.bravonex.pridavio.AppApplication;

/**
 * The app's settings store: one MMKV store, read and written by key. Writes take effect at once,
 * so the editor needs no apply.
 */
public abstract class Preferences {
    public static final String STORE_ID = "pridavio_settings";

    public static MmkvStore getPreferences() {
        return getSharedPreferences(AppApplication.getAppContext());
    }

    public static MmkvStore getSharedPreferences(Context context) {
        return MmkvFactory.getInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context, STORE_ID);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int getIntValue(String key) {
        return getInt(key, 0);
    }

    public static String getStringOrNull(String key) {
        return getString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value);
    }

    public static void remove(String key) {
        getEditor().remove(key);
    }

    /**
     * Lays a slider's title out beside it: the title keeps startDp from the start edge, and the
     * slider starts gapDp after the title's text (measured with the title's own paint). With
     * rtl the two margins are set on the end side instead.
     */
    public static void layoutTitleWithSeekBar(Context context, android.widget.TextView title,
            com.bravonex.pridavio.widget.seekbar.CustomSeekBar seekBar, float startDp, float gapDp, boolean rtl) {
        float density = context.getResources().getDisplayMetrics().density;
        CharSequence text = title.getText();
        int textWidth = (int) Math.ceil(title.getPaint().measureText(text != null ? text.toString() : ""));
        int titleMargin = (int) (startDp * density);
        int barMargin = titleMargin + textWidth + (int) (gapDp * density);
        if (title.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) title.getLayoutParams();
            if (rtl) {
                params.setMarginEnd(titleMargin);
            } else {
                params.setMarginStart(titleMargin);
            }
            title.setLayoutParams(params);
        }
        if (seekBar.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) seekBar.getLayoutParams();
            if (rtl) {
                params.setMarginEnd(barMargin);
            } else {
                params.setMarginStart(barMargin);
            }
            seekBar.setLayoutParams(params);
        }
    }

    /**
     * Lays out a labelled seek bar row as BaseTextEditFragment.applyTextSeekBarLayout does: on a
     * wide screen an 80dp label with the bar chained after it, 10% of the screen width to the
     * sides; else label and bar meet at the row's guideline, labelMarginDp and barMarginDp around
     * them.
     */
    public static void bindProgressText(Context context, AppCompatTextView label, CustomSeekBar seekBar, float labelMarginDp, float barMarginDp, boolean wide) {
        ConstraintLayout.LayoutParams labelParams = (ConstraintLayout.LayoutParams) label.getLayoutParams();
        ConstraintLayout.LayoutParams barParams = (ConstraintLayout.LayoutParams) seekBar.getLayoutParams();
        if (wide) {
            int side = (int) ((DensityUtils.getScreenWidth(context) * 0.19999999f) / 2.0f);
            labelParams.width = DensityUtils.dpToPx(context, 80.0f);
            labelParams.endToStart = -1;
            labelParams.setMarginStart(side);
            labelParams.setMarginEnd(0);
            barParams.width = 0;
            barParams.startToStart = -1;
            barParams.startToEnd = label.getId();
            barParams.setMarginStart(DensityUtils.dpToPx(context, 15.0f));
            barParams.setMarginEnd(side);
        } else {
            labelParams.width = 0;
            labelParams.endToStart = R.id.guideline;
            int labelMargin = DensityUtils.dpToPx(context, labelMarginDp);
            labelParams.setMarginStart(labelMargin);
            labelParams.setMarginEnd(labelMargin);
            barParams.width = 0;
            barParams.startToEnd = -1;
            barParams.startToStart = R.id.guideline;
            int barMargin = DensityUtils.dpToPx(context, barMarginDp);
            barParams.setMarginStart(barMargin);
            barParams.setMarginEnd(barMargin);
        }
        label.setLayoutParams(labelParams);
        seekBar.setLayoutParams(barParams);
    }
}
