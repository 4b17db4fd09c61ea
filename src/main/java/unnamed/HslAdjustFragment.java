/*
 * Screen for per-colour HSL adjustment. A horizontal list holds colour samples, and three seek
 * bars with a range of -100 to 100 edit the selected sample's hue, saturation and brightness. Each
 * user change is written into the presenter's selected HslProperty through the setter for that
 * colour, and a render is requested, so edits appear live. The seek bar layout switches between
 * landscape and portrait on creation and on every configuration change. The selected position
 * survives state saves and is handed back to the presenter, and cancel and back both go through
 * presenter.cancel(-1).
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.adjust.Hsl;
import com.bravonex.pridavio.databinding.FragmentHslBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageHslAdapter;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

public class HslAdjustFragment extends BaseFragment2<FragmentHslBinding, HslAdjustView, HslAdjustPresenter> implements HslAdjustView, SeekBarChangeListener, View.OnClickListener, UpActionListener2 {
    public ImageHslAdapter hslAdapter;
    /**
     * Read from the "page_type" argument; 1 selects the PiP presenter and forces the single-tab
     * bar.
     */
    public int pageType;
    /**
     * Gray end colours for the saturation and brightness bar gradients, loaded in onViewCreated.
     */
    public int startColor;
    public int midColor;
    public int endColor;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The saved position is read back in onViewCreated and passed to updateHslSamples.
        bundle.putInt("position", this.hslAdapter.getSelectedPosition());
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment presenterArgs) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.pageType = bundle.getInt("page_type");
        }
        // Without an argument bundle, pageType stays 0 and the plain HslAdjustPresenter is used.
        return this.pageType == 1 ? new ImagePipHslPresenter(this) : new HslAdjustPresenter(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateLayoutForOrientation();
        this.startColor = this.localeContext.getColor(R.color.normal_gray_e7);
        this.midColor = this.localeContext.getColor(R.color.normal_gray_9b);
        this.endColor = this.localeContext.getColor(R.color.normal_gray_e7);
        ((FragmentHslBinding) this.binding).fhTopView.setControlVisibilities(0, 4, 0);
        this.hslAdapter = new ImageHslAdapter(this.localeContext);
        this.binding.rvColor.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        ((FragmentHslBinding) this.binding).rvColor.setAdapter(this.hslAdapter);
        this.binding.fhApplyCancelCantainer.groundContral.setVisibility(View.VISIBLE);
        // When the presenter has only one target, or this is the PiP page, the tab bar shrinks to
        // one fixed "HSL" tab with no indicator, no icon and no interaction.
        if (!((HslAdjustPresenter) this.presenter).hasMultipleTargets() || this.pageType == 1) {
            GrondContralView groundContral = ((FragmentHslBinding) this.binding).fhApplyCancelCantainer.groundContral;
            groundContral.showFirstTabOnly();
            groundContral.disableTabInteraction();
            groundContral.hideIndicator();
            groundContral.hideTabIcon();
            groundContral.setFirstTabText(this.localeContext.getString(R.string.adjust_hsl));
        }
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setRange(-100, 100);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setRange(-100, 100);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setRange(-100, 100);
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setNeedShowShadow(false);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setNeedShowShadow(false);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setNeedShowShadow(false);
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setTextColorRes(R.color.tab_normal_color);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setTextColorRes(R.color.tab_normal_color);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setTextColorRes(R.color.tab_normal_color);
        // Reset is enabled only while the presenter reports non-default values; refreshResetState
        // repeats this check later.
        this.binding.fhTopView.setResetBtnEnable(this.presenter.hasNonDefaultValues());
        this.hslAdapter.setOnItemClickListener(new HslItemClickListener(this));
        ((FragmentHslBinding) this.binding).fhTopView.setOnClickAndProgressChangeListener(new ThicknessCannotUseListener(1, this));
        ((FragmentHslBinding) this.binding).fhApplyCancelCantainer.groundContral.setOnTabSelectedChangeListener(new TaskDispatcher(1, this));
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setOnSeekBarChangeListener(this);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setOnSeekBarChangeListener(this);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setOnSeekBarChangeListener(this);
        ((FragmentHslBinding) this.binding).fhApplyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((FragmentHslBinding) this.binding).fhApplyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setUpActionListener(this);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setUpActionListener(this);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setUpActionListener(this);
        // Restores the saved selection, or starts at position 0 on a fresh creation.
        this.presenter.updateHslSamples(bundle != null ? bundle.getInt("position") : 0);
        onViewReady();
    }

    @Override
    public final void onProgressChanged(CustomSeekBar customSeekBar, int i, boolean z) {
        // The model changes only when the flag is true; calls with it false leave the sample and
        // the render alone.
        if (z) {
            Hsl hsl = (Hsl) this.hslAdapter.getItem(this.hslAdapter.getSelectedPosition());
            if (hsl != null) {
                // The bar that fired decides which single component of the sample changes.
                if (customSeekBar == ((FragmentHslBinding) this.binding).hslSeekBarHue) {
                    hsl.mHue = i;
                } else if (customSeekBar == ((FragmentHslBinding) this.binding).hslSeekBarSturation) {
                    hsl.mSaturation = i;
                } else if (customSeekBar == ((FragmentHslBinding) this.binding).hslSeekBarBrightness) {
                    hsl.mBrightness = i;
                }
                HslAdjustPresenter presenter = (HslAdjustPresenter) this.presenter;
                presenter.getClass();
                int[] iArr = {hsl.mHue, hsl.mSaturation, hsl.mBrightness};
                HslProperty iAdjustUpdater = presenter.mHslSelectedProperty;
                // mType 0 to 7 picks red, orange, yellow, green, cyan, blue, purple or magenta,
                // and the array is always ordered hue, saturation, brightness. Example: type 3
                // with values 20, -5, 0 calls setGreenHsl with those three values. Any other type
                // changes nothing, but a render is still requested.
                switch (hsl.mType) {
                    case 0:
                        iAdjustUpdater.setRedHsl(iArr);
                        break;
                    case 1:
                        iAdjustUpdater.setOrangeHsl(iArr);
                        break;
                    case 2:
                        iAdjustUpdater.setYellowHsl(iArr);
                        break;
                    case 3:
                        iAdjustUpdater.setGreenHsl(iArr);
                        break;
                    case 4:
                        iAdjustUpdater.setCyanHsl(iArr);
                        break;
                    case 5:
                        iAdjustUpdater.setBlueHsl(iArr);
                        break;
                    case 6:
                        iAdjustUpdater.setPurpleHsl(iArr);
                        break;
                    case 7:
                        iAdjustUpdater.setMagentaHsl(iArr);
                        break;
                    default:
                        break;
                }
                requestRender();
            }
        }
    }

    @Override
    public final void refreshResetState() {
        this.binding.fhTopView.setResetBtnEnable(this.presenter.hasNonDefaultValues());
    }

    /**
     * Lays out one label and seek bar pair; z is true for landscape.
     */
    public final void applySeekBarLayout(AppCompatTextView appCompatTextView, CustomSeekBar customSeekBar, boolean z) {
        ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) appCompatTextView.getLayoutParams();
        ConstraintLayout.LayoutParams seekBarParams = (ConstraintLayout.LayoutParams) customSeekBar.getLayoutParams();
        if (z) {
            // Landscape margins are 10% of the screen width on each side. Example: a 2000 px
            // screen gives 200 px before the label and after the bar.
            int x = (int) ((DensityUtils.getScreenWidth(this.localeContext) * 0.19999999f) / 2.0f);
            textParams.setMarginStart(x);
            // The bar is chained to the end of the label with a 15 dp gap, and a max width of 0
            // removes the cap used in portrait.
            seekBarParams.startToStart = -1;
            seekBarParams.startToEnd = appCompatTextView.getId();
            seekBarParams.setMarginStart(DensityUtils.dpToPx(this.localeContext, 15.0f));
            seekBarParams.setMarginEnd(x);
            seekBarParams.matchConstraintMaxWidth = 0;
        } else {
            textParams.setMarginStart((int) getResources().getDimension(R.dimen.hsl_seek_bar_margin_start));
            // In portrait the bar is anchored to the parent start (0) at 106 dp instead of to the
            // label, and is capped by custom_seek_bar_max.
            seekBarParams.startToEnd = -1;
            seekBarParams.startToStart = 0;
            seekBarParams.setMarginStart(DensityUtils.dpToPx(this.localeContext, 106.0f));
            seekBarParams.setMarginEnd((int) getResources().getDimension(R.dimen.hsl_seek_bar_margin_end));
            seekBarParams.matchConstraintMaxWidth = (int) getResources().getDimension(R.dimen.custom_seek_bar_max);
        }
        appCompatTextView.setLayoutParams(textParams);
        customSeekBar.setLayoutParams(seekBarParams);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Apply only closes the fragment because values were already written live; cancel leaves
        // the undo to the presenter.
        if (id == R.id.iv_btn_cancel) {
            this.presenter.cancel(-1);
        } else if (id == R.id.iv_btn_apply) {
            closeFragment(HslAdjustFragment.class);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayoutForOrientation();
    }

    @Override
    public final String getFragmentTag() {
        return "HslFragment";
    }

    public final String getTagName() {
        return "AdjustFragmentTAG";
    }

    public final void updateLayoutForOrientation() {
        // Returns early when no binding exists yet, such as a configuration change that arrives
        // before the view is created.
        if(binding == null) return;
        boolean isLandscape = DensityUtils.isLandscape(this.localeContext, DensityUtils.getScreenWidth(this.localeContext), DensityUtils.getScreenHeight(this.localeContext));
        // All three rows get the same orientation decision, so they stay aligned.
        applySeekBarLayout(binding.fhTvHue, binding.hslSeekBarHue, isLandscape);
        applySeekBarLayout(binding.fhTvSturation, binding.hslSeekBarSturation, isLandscape);
        applySeekBarLayout(binding.fhTvLightness, binding.hslSeekBarBrightness, isLandscape);
    }

    /**
     * The hue bar uses the sample's own start and end colours, saturation runs from gray to the
     * sample colour, and brightness stays between the two grays. The progress values then show the
     * sample's stored values.
     */
    public final void applyHslValues(Hsl hsl) {
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setGradientColorPair(hsl.mStartColor, hsl.mEndColor);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setGradientColorPair(this.startColor, hsl.mColor);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setGradientColorPair(this.midColor, this.endColor);
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setProgress(hsl.mHue);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setProgress(hsl.mSaturation);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setProgress(hsl.mBrightness);
        ((FragmentHslBinding) this.binding).hslSeekBarHue.setAttachValue(0);
        ((FragmentHslBinding) this.binding).hslSeekBarSturation.setAttachValue(0);
        ((FragmentHslBinding) this.binding).hslSeekBarBrightness.setAttachValue(0);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentHslBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Back acts exactly like cancel and always consumes the event.
        this.presenter.cancel(-1);
        return true;
    }

    /**
     * The last step of onViewCreated, once the list, the seek bars and the samples are set up.
     * What it did is lost; the page needs nothing more to work.
     */
    public void onViewReady() {
    }
}
