/*
 * A top control bar with a reset button, a check button and three custom seek bars, built in
 * onFinishInflate. The constructor reads a maximum bar width from the EditTopView styleable and
 * records whether the language is right-to-left. onFinishInflate inflates the binding, gives the
 * touch, click, change and up/down listeners a reference to this view, then caps each bar's width.
 * Most setters pick a bar by index 0, 1 or 2, and several also accept 3 to mean all three. binding
 * is null until onFinishInflate. The two listener fields are set from outside and may be null.
 */
package com.bravonex.pridavio.widget.editcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.databinding.LayoutEditTopViewBinding;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils4;
import unnamed.ClickAndProgressListener;
import unnamed.ImageEditorHolder;
import unnamed.MultiRoleDelegate;
import unnamed.MultiTypeHandler2;
import unnamed.MultiTypeHolder2;
import unnamed.SeekBarUpDownListener;
import unnamed.TaskDispatcher2;
import unnamed.TouchDispatcher;
import unnamed.TypedHolder2;
import unnamed.UpActionListener2;

public class EditTopView extends ConstraintLayout {

    public LayoutEditTopViewBinding binding;
    /** The same inflated layout, under the name RemoveFragment reads. */
    public LayoutEditTopViewBinding includedBinding;

    /**
     * Read once at construction; setSeekBarGradient uses it to mirror colors.
     */
    public final boolean isRtl;
    public ClickAndProgressListener clickAndProgressListener;
    /**
     * Maximum bar width in pixels, truncated from the styleable dimension at index 0. It falls
     * back to custom_seek_bar_max when the attribute is absent.
     */
    public final int seekBarMax;

    public SeekBarUpDownListener seekBarUpDownListener;

    public EditTopView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTopView);
        seekBarMax = (int) a.getDimension(0
                , context.getResources().getDimension(R.dimen.custom_seek_bar_max));
        // TypedArray must be recycled once the value is read.
        a.recycle();
        isRtl = AppUtils4.isRtlLanguage();
    }

    /**
     * For a positive seekBarMax, sets matchConstraintMaxWidth so a constraint-sized bar grows no
     * wider than that value; zero or less leaves the params as they are. The cast needs the bar to
     * sit in a ConstraintLayout.
     */
    private void setMaxAttr(final View seekBar) {
        if (seekBarMax > 0) {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) seekBar.getLayoutParams();
            params.matchConstraintMaxWidth = seekBarMax;
            seekBar.setLayoutParams(params);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        binding = LayoutEditTopViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Both fields point to the same binding object.
        includedBinding = binding;
        binding.ivTopviewRight.setOnTouchListener(new TouchDispatcher(1, this));
        // The reset click is forwarded only when a listener has been set.
        binding.btnTopviewLeft.setOnClickListener(v -> {
            if (clickAndProgressListener != null) {
                clickAndProgressListener.onResetClick();
            }
        });

        binding.sbFirst.setOnSeekBarChangeListener(new MultiTypeHolder2(21, this));
        binding.sbFirst.setUpActionListener(new MultiTypeHandler2(16, this));
        binding.sbFirst.setDownActionListener(new MultiRoleDelegate(15, this));

        binding.sbSecond.setOnSeekBarChangeListener(new TaskDispatcher2(14, this));
        binding.sbThird.setOnSeekBarChangeListener(new ImageEditorHolder(19, this));
        // Runs after inflation, because the bars' layout params exist only from then on.
        setMaxAttr(binding.sbFirst);
        setMaxAttr(binding.sbSecond);
        setMaxAttr(binding.sbThird);
    }

    public void setResetBtnEnable(@NonNull final boolean enable) {
        // Both the left icon and the left button are enabled or disabled together.
        binding.ivTopviewLeft.setEnabled(enable);
        binding.btnTopviewLeft.setEnabled(enable);
    }

    /**
     * Each argument is a View visibility constant passed straight through; only the first seek bar
     * is affected.
     */
    public final void setControlVisibilities(@NonNull final int resetBtnVisibility,
                                             @NonNull final int barVisibility,
                                             @NonNull final int checkBtnVisibility) {
        binding.btnTopviewLeft.setVisibility(resetBtnVisibility);
        binding.sbFirst.setVisibility(barVisibility);
        binding.ivTopviewRight.setVisibility(checkBtnVisibility);
    }

    /**
     * In RTL the colors array is reversed in place, so the caller's array is modified while
     * positions keep their order. For example {A, B, C} has mid 1: it swaps indices 0 and 2 and
     * gives {C, B, A}. Any index other than 0 or 1 goes to the third bar.
     */
    public final void setSeekBarGradient(@NonNull int[] colors, @NonNull final float[] positions, @NonNull final int indexSeekBar) {
        if (isRtl) {
            int mid = colors.length / 2;
            for (int i = 0; i < mid; i++) {
                int temp = colors[i];
                colors[i] = colors[colors.length - 1 - i];
                colors[colors.length - 1 - i] = temp;
            }
        }
        if (indexSeekBar == 0) {
            binding.sbFirst.setGradientStops(positions, colors);
        } else if (indexSeekBar == 1) {
            binding.sbSecond.setGradientStops(positions, colors);
        } else {
            binding.sbThird.setGradientStops(positions, colors);
        }
    }

    /**
     * Index 0 or 1 picks that bar; every other value, 3 included, sets the third.
     */
    public final void setSeekBarProgress(@NonNull final int progress, @NonNull final int indexSeekBar) {
        if (indexSeekBar == 0) {
            binding.sbFirst.setProgress(progress);
        } else if (indexSeekBar == 1) {
            binding.sbSecond.setProgress(progress);
        } else {
            binding.sbThird.setProgress(progress);
        }
    }

    public final void resetSeekBarGradient() {
        // plain white track on the first seek bar
        CustomSeekBar sbFirst = binding.sbFirst;
        // -1 is 0xFFFFFFFF, opaque white, so the track has two white stops at positions 0 and 1.
        int[] colorStep = sbFirst.gradientColors = new int[]{-1, -1};
        float[] sizeStep = sbFirst.gradientPositions = new float[]{0, 1};
        // The cached shader bitmap is dropped and the gradient marked dirty; gradientStops gets
        // the same two arrays.
        sbFirst.shaderBitmap = null;
        sbFirst.gradientDirty = true;
        TypedHolder2 gradientInfo = sbFirst.gradientStops;
        gradientInfo.primary = colorStep;
        gradientInfo.secondary = sizeStep;
    }

    /** The default value (the attach mark) of seek bar index (= setSeekBarAttachValue). */
    public final void setDefaultProgress(final int defaultProgress, final int index) {
        setSeekBarAttachValue(defaultProgress, index);
    }

    /** The reset button's, first seek bar's and check button's visibility (= setControlVisibilities). */
    public final void setChildrenVisibility(final int resetBtnVisibility, final int barVisibility, final int checkBtnVisibility) {
        setControlVisibilities(resetBtnVisibility, barVisibility, checkBtnVisibility);
    }

    /**
     * step 3 sets all three bars; any value other than 0 to 3 does nothing.
     */
    public final void setSeekBarAttachValue(@NonNull final int attachVal, @NonNull final int step) {
        if (step == 0) {
            binding.sbFirst.setAttachValue(attachVal);
        } else if (step == 1) {
            binding.sbSecond.setAttachValue(attachVal);
        } else if (step == 2) {
            binding.sbThird.setAttachValue(attachVal);
        } else if (step == 3) {
            binding.sbFirst.setAttachValue(attachVal);
            binding.sbSecond.setAttachValue(attachVal);
            binding.sbThird.setAttachValue(attachVal);
        }
    }

    /**
     * step 0 or 1 picks that bar; every other value sets the third bar's range.
     */
    public final void setSeekBarValue(@NonNull final int defaultVal
            , @NonNull final int attachVal, @NonNull final int step) {
        if (step == 0) {
            binding.sbFirst.setRange(defaultVal, attachVal);
        } else if (step == 1) {
            binding.sbSecond.setRange(defaultVal, attachVal);
        } else {
            binding.sbThird.setRange(defaultVal, attachVal);
        }
    }

    /**
     * index 3 applies to all three bars; values outside 0 to 3 change nothing.
     */
    public final void setSeekBarVisibility(@NonNull final int visibility, @NonNull final int index) {
        if (index == 0) {
            binding.sbFirst.setVisibility(visibility);
        } else if (index == 1) {
            binding.sbSecond.setVisibility(visibility);
        } else if (index == 2) {
            binding.sbThird.setVisibility(visibility);
        } else if (index == 3) {
            binding.sbFirst.setVisibility(visibility);
            binding.sbSecond.setVisibility(visibility);
            binding.sbThird.setVisibility(visibility);
        }
    }

    public void setOnClickAndProgressChangeListener(ClickAndProgressListener listener) {
        clickAndProgressListener = listener;
    }

    public void setOnSeekBarUpDownListener(SeekBarUpDownListener listener) {
        seekBarUpDownListener = listener;
    }

    /**
     * Only the first two bars receive this listener; the third keeps whatever it had.
     */
    public void setUpActionListener(@NonNull final UpActionListener2 listener) {
        binding.sbFirst.setUpActionListener(listener);
        binding.sbSecond.setUpActionListener(listener);
    }

    /** The Carton page's name for setControlVisibilities (reset button, first seek bar, check button). */
    public final void setupStyle(final int resetBtnVisibility, final int barVisibility, final int checkBtnVisibility) {
        setControlVisibilities(resetBtnVisibility, barVisibility, checkBtnVisibility);
    }

    /** The body page's name for setSeekBarVisibility (no valid item hides the bar: 4). */
    public final void setState(final int visibility, final int index) {
        setSeekBarVisibility(visibility, index);
    }
}
