/*
 * Drives the HSL adjustment panel. It edits the hsl values of the current grid item's filter for
 * one of three layers (whole image, subject, background) and keeps copies of all three so the edit
 * can be cancelled. onPresenterCreated takes the starting layer from the arguments. initState then
 * snapshots the values, restores saved state when present and picks the live hsl object for the
 * layer. updateHslSamples fills the sample list from that selected object, and cancel puts the
 * snapshots back, redraws and closes the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.adjust.Hsl;
import com.bravonex.pridavio.databinding.FragmentHslBinding;

import java.util.List;

import com.bravonex.pridavio.data.itembean.downloadItem.MattingModeItem;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public class HslAdjustPresenter extends BasePresenter {

    /**
     * Filter chain of the item being edited; it owns the live hsl objects of the three layers.
     */
    public FilterProperty mHslFilterProperty;
    /**
     * The mPre fields hold copies taken when the panel opened. isChanged compares against them and
     * cancel restores them.
     */
    public HslProperty mPreFrontProperty;
    public HslProperty mPreAllProperty;
    public HslProperty mPreBackProperty;
    /**
     * 1 picks the subject layer, 2 the background, and any other value the whole image.
     */
    public int mCurrentGroundType;
    
    /**
     * Same object as the chosen layer's hsl in the filter, so edits made through it change the
     * filter directly. Call updateSelectedProperty again whenever those objects are replaced.
     */
    public HslProperty mHslSelectedProperty;
    
    public HslAdjustPresenter(HslAdjustView editView) {
        super(editView);
    }
    
    public void initState(Bundle bundle) {
        mHslFilterProperty = ((ContainerItem) ServiceState.getInstance(this.context).primary).getEditingGridItem().filterChain;
        snapshotProperties();
        
        // Saved state replaces the fresh snapshots. After recreation, cancel therefore still
        // returns to the values from before the panel first opened, not to the already edited
        // ones.
        if (bundle != null) {
            this.mCurrentGroundType = bundle.getInt("mCurrentGroundType");
            this.mPreFrontProperty = ((HslProperty) bundle.getSerializable("mPreFrontProperty"));
            this.mPreAllProperty = ((HslProperty) bundle.getSerializable("mPreAllProperty"));
            this.mPreBackProperty = ((HslProperty) bundle.getSerializable("mPreBackProperty"));
        } else {
            // Without saved state, the view's ground tab is selected from the type set in
            // onPresenterCreated.
            HslAdjustView fragment = (HslAdjustView) this.view;
            int groundType = this.mCurrentGroundType;
            (((HslAdjustFragment) fragment).binding).fhApplyCancelCantainer.groundContral.selectGroundTab(groundType);
        }
        
        this.updateSelectedProperty();
    }
    
    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle bundle2) {
        super.onPresenterCreated(intent, bundle, bundle2);
        // The arguments bundle sets the layer first. The saved-state bundle is read afterwards in
        // initState, so a saved type overrides it.
        if (bundle != null) {
            this.mCurrentGroundType = bundle.getInt("Key.Ground.Type", 0);
        }

        this.initState(bundle2);
    }

    public boolean isChanged() {
        // Compares each snapshot with the live value of the same layer and is true if any of the
        // three differ. initState must have run first.
        return !this.mPreAllProperty.equals(this.mHslFilterProperty.groundProperty.hsl)
                || !this.mPreFrontProperty.equals(this.mHslFilterProperty.foregroundProperty.hsl)
                || !this.mPreBackProperty.equals(this.mHslFilterProperty.backgroundProperty.hsl);
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        // These keys must match the ones initState reads back.
        bundle.putInt("mCurrentGroundType", mCurrentGroundType);
        bundle.putSerializable("mPreFrontProperty", mPreFrontProperty);
        bundle.putSerializable("mPreAllProperty", mPreAllProperty);
        bundle.putSerializable("mPreBackProperty", mPreBackProperty);
    }
    
    public final void updateSelectedProperty() {
        int ground = mCurrentGroundType;

        // Example: type 1 selects foregroundProperty.hsl, while 0 or 3 falls back to
        // groundProperty.hsl.
        if (ground == 1) {
            mHslSelectedProperty = mHslFilterProperty.foregroundProperty.hsl;
        } else if (ground == 2) {
            mHslSelectedProperty = mHslFilterProperty.backgroundProperty.hsl;
        } else {
            mHslSelectedProperty = mHslFilterProperty.groundProperty.hsl;
        }
    }
    
    public final boolean hasNonDefaultValues() {
        // False when the filter has not been loaded yet; otherwise true if any layer differs from
        // its default.
        return mHslFilterProperty != null && (!mHslFilterProperty.foregroundProperty.hsl.isDefault()
                || !mHslFilterProperty.backgroundProperty.hsl.isDefault()
                || !mHslFilterProperty.groundProperty.hsl.isDefault());
    }
    
    public void snapshotProperties() {
        // Clones keep the snapshots apart from later edits to the live objects.
        try {
            mPreFrontProperty = mHslFilterProperty.foregroundProperty.hsl.clone();
            mPreAllProperty = mHslFilterProperty.groundProperty.hsl.clone();
            mPreBackProperty = mHslFilterProperty.backgroundProperty.hsl.clone();
        } catch (CloneNotSupportedException e) {
        }
    }

    public void cancel(int param) {
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        // The snapshot objects themselves become the live values again, so mHslSelectedProperty
        // still points at the replaced objects until updateSelectedProperty runs.
        mHslFilterProperty.groundProperty.hsl = mPreAllProperty;
        mHslFilterProperty.foregroundProperty.hsl = mPreFrontProperty;
        mHslFilterProperty.backgroundProperty.hsl = mPreBackProperty;

        ((BaseFragment2) this.view).requestRender();

        Class type = this.view.getClass();
        ((BaseFragment2) this.view).closeFragment(type);
    }
    
    public final void updateHslSamples(int position) {
        List<Hsl> samples = Hsl.getHslSamples(this.context, mHslSelectedProperty);
        ((HslAdjustFragment) ((HslAdjustView) this.view)).hslAdapter.setNewData(samples);
        if (!samples.isEmpty()) {
            int selected;
            // A position past the end falls back to the first sample. With 8 samples, 3 stays 3
            // and 10 becomes 0. An empty list leaves the adapter empty and selects nothing.
            if (position < samples.size()) {
                selected = position;
            } else {
                selected = 0;
            }

            Hsl hsl = samples.get(selected);
            ((HslAdjustFragment) ((HslAdjustView) this.view)).hslAdapter.setSelectedPosition(selected);
            ((HslAdjustFragment) ((HslAdjustView) this.view)).applyHslValues(hsl);
        }
    }

    /**
     * The whole image, its subject and its background can be edited apart (three ground tabs) only
     * on a free-mode item; otherwise the panel shows one fixed tab.
     */
    public final boolean hasMultipleTargets() {
        ContainerItem item = (ContainerItem) ServiceState.getInstance(this.context).primary;
        return item != null && item.isFreeMode();
    }

    /**
     * The subject and background tabs need the person mask, so they may switch only once the
     * matting model is ready (TaskDispatcher's ground-tab listener).
     */
    public final boolean isModelReady() {
        return MattingHelper.getInstance(this.context).ready;
    }

    /** Fetches the matting model (download type 2, as the other ground-tab pages). */
    public final void downloadModel() {
        DownloadManager2.getInstance(this.context).download(true, new MattingModeItem(), null, 2, false, false);
    }

    /** Before a ground tab switches, the picture is drawn again for the tab's layer. */
    public final void resetState() {
        ((BaseFragment2) this.view).requestRender();
    }
}
