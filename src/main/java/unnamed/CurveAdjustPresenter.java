/*
 * Drives a tone-curve editing page: it loads preset curve items from a bundled JSON asset and
 * tracks the curve of three layers (whole image, foreground, background) of the item being edited.
 * onPresenterCreated builds the four channel beans and the preset list, then initCurveState binds
 * the model, backs up the three curves, applies any saved state and picks the active curve from
 * groundType. Selecting a preset copies its points into the active curve, recomputes the
 * per-channel modified flags and asks the view to redraw. restoreCurveValues puts the backups back
 * and closes the page, while saveState writes the backups, ground type and per-preset cache to the
 * bundle.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.adjust.CurveRvItem;
import com.bravonex.pridavio.data.itembean.adjust.CurveRvValue;
import com.bravonex.pridavio.data.itembean.adjust.CurveValueBean;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

public class CurveAdjustPresenter extends AbstractEditPresenter implements AdjustValuesPresenter {
    /**
     * Selects the layer being edited: 1 is the foreground, 2 the background, and any other value
     * the whole image, as mapped in updateCurrentCurveValue.
     */
    public int groundType = 0;

    public FilterProperty model;
    /**
     * Points at the live curve object inside the model, not at a copy, so edits made through it
     * change the filter chain directly.
     */
    public PointFCurves curveValue;

    /**
     * Snapshots taken when the page opens. hasChanges compares against them and restoreCurveValues
     * puts them back. A snapshot stays null if cloning failed and nothing was restored from saved
     * state.
     */
    public PointFCurves preAllToneCurveValue;
    public PointFCurves preFrontToneCurveValue;
    public PointFCurves preBackToneCurveValue;

    public List curveItems;
    /**
     * Caches one CurveRvValue per layer and preset, keyed by CurveRvValue.Companion.key. It is
     * serialized whole into the saved-state bundle.
     */
    public HashMap curveRvValueMap;
    /**
     * One bean per channel type 0 to 3. refreshCurveValueFlags sets each bean's modified flag.
     */
    public ArrayList curveValueBeans;

    public CurveAdjustPresenter(CurveFragment editFragment) {
        super(editFragment);
        this.curveRvValueMap = new HashMap();
    }

    /**
     * A null curve differs from a non-null one. Two nulls count as equal. Otherwise the result
     * rests on equals, so two curves with the same content but different objects are unchanged.
     */
    public static boolean isCurveChanged(PointFCurves current, PointFCurves previous) {
        if (current == null && previous != null) {
            return true;
        }
        if (previous == null && current != null) {
            return true;
        }
        // Reaching this check with previous null means current is null too, so there is no change.
        if (previous == null) {
            return false;
        }
        return !current.equals(previous);
    }

    @Override
    public final boolean hasChanges() {
        FilterProperty filterProperty = this.model;
        // Compares all three layers against their entry snapshots and stops at the first layer
        // that differs.
        return isCurveChanged(filterProperty.groundProperty.toneCurveValue, this.preAllToneCurveValue) || isCurveChanged(filterProperty.foregroundProperty.toneCurveValue, this.preFrontToneCurveValue) || isCurveChanged(filterProperty.backgroundProperty.toneCurveValue, this.preBackToneCurveValue);
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putInt("mCurrentGroundType", this.groundType);
        bundle.putParcelable("mPreAllToneCurveValue", this.preAllToneCurveValue);
        bundle.putParcelable("mPreFrontToneCurveValue", this.preFrontToneCurveValue);
        bundle.putParcelable("mPreBackToneCurveValue", this.preBackToneCurveValue);
        bundle.putSerializable("mCurveRvValueMap", this.curveRvValueMap);
    }

    @Override
    public final void onPresenterCreated(Intent intent, Bundle bundle, Bundle savedState) {
        super.onPresenterCreated(intent, bundle, savedState);
        // This is the launch arguments bundle, separate from savedState. It only supplies the
        // starting layer.
        if (bundle != null) {
            this.groundType = bundle.getInt("Key.Ground.Type", 0);
        }
        ArrayList beans = new ArrayList();
        // List order follows the channel types used elsewhere: 0 all channels, 1 red, 2 green, 3
        // blue.
        beans.add(new CurveValueBean(0, Color.parseColor("#e7e7e7"), false));
        beans.add(new CurveValueBean(1, Color.parseColor("#EE3F3B"), false));
        beans.add(new CurveValueBean(2, Color.parseColor("#98DD29"), false));
        beans.add(new CurveValueBean(3, Color.parseColor("#4DA0EF"), false));
        this.curveValueBeans = beans;
        Context context = this.context;
        String json;
        // Any failure while reading the bundled presets falls back to an empty string
        try (InputStream open = context.getResources().getAssets().open("adjust/curve/curve.json");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else {
                    sb.append(readLine).append("\n");
                }
            }
            json = sb.toString();
        } catch (Exception unused) {
            json = "";
        }
        // Gson returns null for an empty string, which is what a failed asset read leaves, so the
        // next line turns that into an empty list.
        List<CurveRvItem> items = new Gson().fromJson(json, TypeToken.getParameterized(List.class, CurveRvItem.class).getType());
        items = items == null ? new ArrayList<>() : items;
        int edgePadding = DensityUtils.dpToPx(context, 16.0f);
        int firstGap = DensityUtils.dpToPx(context, 9.0f);
        int itemGap = DensityUtils.dpToPx(context, 1.0f);
        int size = items.size();
        // Sets horizontal padding for the preset list. With three items: item 0 gets 16dp left and
        // 9dp right, item 1 gets 0 and 1dp, and item 2 gets 0 and 16dp. With one item, the
        // last-item rule overrides the right side, giving 16dp on both sides.
        for (int index = 0; index < size; index++) {
            CurveRvItem curveRvItem = items.get(index);
            int left = index == 0 ? edgePadding : 0;
            int right = index == 0 ? firstGap : itemGap;
            if (index == size - 1) {
                right = edgePadding;
            }
            curveRvItem.setMPadding(new int[]{left, 0, right, 0});
        }
        this.curveItems = items;
        // Must run after curveItems is set, because loadCurveItem and the change checks index into
        // the preset list.
        initCurveState(savedState);
    }

    @Override
    public void restoreCurveValues(int position) {
        // Posts the cancel event before the model's curves are replaced.
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        FilterProperty filterProperty = this.model;
        AdjustResult groundResult = filterProperty.groundProperty;
        PointFCurves preAll = this.preAllToneCurveValue;
        // A missing snapshot resets the layer to a fresh PointFCurves instead of leaving its
        // edited curve in place. The foreground and background layers follow the same rule below.
        if (preAll == null) {
            groundResult.getClass();
            groundResult.toneCurveValue = new PointFCurves();
        } else {
            groundResult.toneCurveValue = preAll;
        }
        AdjustResult foregroundResult = filterProperty.foregroundProperty;
        PointFCurves preFront = this.preFrontToneCurveValue;
        if (preFront == null) {
            foregroundResult.getClass();
            foregroundResult.toneCurveValue = new PointFCurves();
        } else {
            foregroundResult.toneCurveValue = preFront;
        }
        AdjustResult backgroundResult = filterProperty.backgroundProperty;
        PointFCurves preBack = this.preBackToneCurveValue;
        if (preBack == null) {
            backgroundResult.getClass();
            backgroundResult.toneCurveValue = new PointFCurves();
        } else {
            backgroundResult.toneCurveValue = preBack;
        }
        // Renders the restored curves first, then removes this page.
        ViewRef viewRef = this.view;
        ((BaseEditFragment) viewRef).requestRender();
        ((CurveFragment) viewRef).removeFragment(CurveFragment.class);
    }

    public boolean hasModifiedCurve() {
        FilterProperty filterProperty = this.model;
        PointFCurves groundCurves = filterProperty.groundProperty.toneCurveValue;
        // True if any layer has a preset other than the first selected, or if any channel of any
        // layer differs from the preset it has selected. Only when all fourteen earlier checks
        // pass does the final blue-background check decide the result.
        if (!(groundCurves.selectedCurve > 0) && !(filterProperty.foregroundProperty.toneCurveValue.selectedCurve > 0) && !(filterProperty.backgroundProperty.toneCurveValue.selectedCurve > 0) && !isAllChannelChanged(groundCurves) && !isRedChannelChanged(groundCurves) && !isGreenChannelChanged(groundCurves) && !isBlueChannelChanged(groundCurves) && !isAllChannelChanged(filterProperty.foregroundProperty.toneCurveValue) && !isRedChannelChanged(filterProperty.foregroundProperty.toneCurveValue) && !isGreenChannelChanged(filterProperty.foregroundProperty.toneCurveValue) && !isBlueChannelChanged(filterProperty.foregroundProperty.toneCurveValue) && !isAllChannelChanged(filterProperty.backgroundProperty.toneCurveValue) && !isRedChannelChanged(filterProperty.backgroundProperty.toneCurveValue) && !isGreenChannelChanged(filterProperty.backgroundProperty.toneCurveValue)) {
            if (isBlueChannelChanged(filterProperty.backgroundProperty.toneCurveValue)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final void selectCurveItem(int index) {
        // Points are loaded before the flags are refreshed, so the flags reflect the newly
        // selected preset before the view redraws.
        loadCurveItem(index);
        refreshCurveValueFlags();
        ViewRef viewRef = this.view;
        ((CurveFragment) viewRef).setSelectedCurveItem(index, true);
        ((CurveFragment) viewRef).updateCurveView(this.curveValue, true);
        ((BaseEditFragment) viewRef).requestRender();
    }

    public final void refreshCurveValueFlags() {
        for (CurveValueBean curveValueBean : (ArrayList<CurveValueBean>) this.curveValueBeans) {
            int curveType = curveValueBean.mCurveType;
            PointFCurves curves = this.curveValue;
            // Maps the bean's type to its channel (0 all, 1 red, 2 green, 3 blue). Any other type
            // compares an empty array. The flag is set when the active channel's points differ
            // from the selected preset.
            curveValueBean.mWhetherToModify = !matchesCurvePoints(curveType != 0 ? curveType != 1 ? curveType != 2 ? curveType != 3 ? new PointF[0] : curves.curveBlue : curves.curveGreen : curves.curveRed : curves.curveRgb, curves.selectedCurve, curveType);
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((CurveFragment) this.view).curveValueAdapter;
        // The adapter may not exist yet; the flags are updated either way and only the list
        // refresh is skipped.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public final boolean isCurrentCurveChanged() {
        PointFCurves curves = this.curveValue;
        // Choosing any preset past index 0 counts as a change on its own, even with untouched
        // points.
        return curves.selectedCurve > 0 || isAllChannelChanged(curves) || isRedChannelChanged(this.curveValue) || isGreenChannelChanged(curves) || isBlueChannelChanged(curves);
    }

    public final CurveRvValue getCurveRvValue(CurveRvItem curveRvItem) {
        // The key combines the layer and the item id, so each layer keeps its own copy of the same
        // preset's state.
        String key = CurveRvValue.Companion.key(this.groundType, curveRvItem.mItemId);
        CurveRvValue curveRvValue = (CurveRvValue) this.curveRvValueMap.get(key);
        // On first access, the value is built from the item's stored curve and cached, so later
        // edits to it persist for that layer and preset.
        if (curveRvValue == null) {
            PointFCurves toneCurveValue = CurveRvItem.Companion.toToneCurveValue(curveRvItem.getMToneCurveValue());
            CurveRvValue newValue = new CurveRvValue();
            newValue.setMItemId(curveRvItem.mItemId);
            newValue.setMGroundType(this.groundType);
            newValue.setMToneCurveValue(toneCurveValue);
            this.curveRvValueMap.put(key, newValue);
            return newValue;
        }
        return curveRvValue;
    }

    public final int getEditingPointIndex(int curveType) {
        Integer num;
        // getOrNull yields null for an out-of-range index, including -1 when no preset is chosen.
        // That case, and a channel with no stored index, both return -1.
        CurveRvItem curveRvItem = (CurveRvItem) CollectionsKt.getOrNull(this.curveItems, this.curveValue.selectedCurve);
        if (curveRvItem != null && (num = getCurveRvValue(curveRvItem).getMEditingPointIndex().get(curveType)) != null) {
            return num.intValue();
        }
        return -1;
    }

    public final boolean isBlueChannelChanged(PointFCurves curves) {
        return !matchesCurvePoints(curves.curveBlue, curves.selectedCurve, 3);
    }

    public final boolean isGreenChannelChanged(PointFCurves curves) {
        return !matchesCurvePoints(curves.curveGreen, curves.selectedCurve, 2);
    }

    public final boolean isRedChannelChanged(PointFCurves curves) {
        return !matchesCurvePoints(curves.curveRed, curves.selectedCurve, 1);
    }

    public final boolean isAllChannelChanged(PointFCurves curves) {
        return !matchesCurvePoints(curves.curveRgb, curves.selectedCurve, 0);
    }

    // Compares the points with the preset of the given item; an index outside the list counts as a match
    public final boolean matchesCurvePoints(PointF[] points, int itemIndex, int curveType) {
        if (itemIndex >= 0 && itemIndex < this.curveItems.size()) {
            List<CurveRvItem.CurvePoint> curveValuePoint = ((CurveRvItem) this.curveItems.get(itemIndex)).getCurveValuePoint(curveType);
            // A different number of points means the channel differs.
            if (curveValuePoint.size() != points.length) {
                return false;
            }
            int length = points.length;
            for (int index = 0; index < length; index++) {
                // Each coordinate must be within 0.005 of the preset. For example, x 0.504 against
                // 0.5 matches, but 0.505 does not.
                if (Math.abs(points[index].x - curveValuePoint.get(index).getX()) >= 0.005f || Math.abs(points[index].y - curveValuePoint.get(index).getY()) >= 0.005f) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public final void loadCurveItem(int index) {
        // An out-of-range index falls back to the first preset. The list must hold at least one
        // item for the get below.
        if (index < 0 || index >= this.curveItems.size()) {
            index = 0;
        }
        this.curveValue.selectedCurve = index;
        PointFCurves mToneCurveValue = getCurveRvValue((CurveRvItem) this.curveItems.get(index)).getMToneCurveValue();
        PointFCurves target = this.curveValue;
        PointF[] rgbPoints = mToneCurveValue.curveRgb;
        // Each channel gets a new array, so replacing entries in the active curve leaves the
        // cached preset's array as it is. The PointF elements themselves are the same objects in
        // both arrays.
        target.curveRgb = Arrays.copyOf(rgbPoints, rgbPoints.length);
        PointFCurves target2 = this.curveValue;
        PointF[] redPoints = mToneCurveValue.curveRed;
        target2.curveRed = Arrays.copyOf(redPoints, redPoints.length);
        PointFCurves target3 = this.curveValue;
        PointF[] bluePoints = mToneCurveValue.curveBlue;
        target3.curveBlue = Arrays.copyOf(bluePoints, bluePoints.length);
        PointFCurves target4 = this.curveValue;
        PointF[] greenPoints = mToneCurveValue.curveGreen;
        target4.curveGreen = Arrays.copyOf(greenPoints, greenPoints.length);
    }

    public void backupCurveValues() {
        // If any clone fails, the error is swallowed and later snapshots are not taken. Fields
        // keep their earlier values, which start out null.
        try {
            FilterProperty filterProperty = this.model;
            this.preAllToneCurveValue = filterProperty.groundProperty.toneCurveValue.clone();
            this.preFrontToneCurveValue = filterProperty.foregroundProperty.toneCurveValue.clone();
            this.preBackToneCurveValue = filterProperty.backgroundProperty.toneCurveValue.clone();
        } catch (Exception unused) {
        }
    }

    public void initCurveState(Bundle bundle) {
        // The model is the filter chain of the grid item currently being edited, taken from the
        // shared service state.
        FilterProperty filterProperty = ((ContainerItem) ServiceState.getInstance(this.context).primary).getEditingGridItem().filterChain;
        this.model = filterProperty;
        this.curveValue = filterProperty.groundProperty.toneCurveValue;
        // Snapshots are taken from the current model first. When saved state exists, the snapshots
        // from before recreation replace them, so hasChanges still compares against the curves as
        // they were when the page first opened.
        backupCurveValues();
        ViewRef viewRef = this.view;
        // After recreation, the layer and the per-preset cache come from the bundle. Only a fresh
        // start selects the ground tab in the view.
        if (bundle != null) {
            this.groundType = bundle.getInt("mCurrentGroundType");
            this.preAllToneCurveValue = (PointFCurves) bundle.getParcelable("mPreAllToneCurveValue");
            this.preFrontToneCurveValue = (PointFCurves) bundle.getParcelable("mPreFrontToneCurveValue");
            this.preBackToneCurveValue = (PointFCurves) bundle.getParcelable("mPreBackToneCurveValue");
            this.curveRvValueMap = (HashMap) bundle.getSerializable("mCurveRvValueMap");
        } else {
            (((CurveFragment) viewRef).binding).fcApplyCancelCantainer.groundContral.selectGroundTab(this.groundType);
        }
        // Runs after groundType may have been restored, so the active curve matches the restored
        // layer.
        updateCurrentCurveValue();
        ((CurveFragment) viewRef).updateCurveView(this.curveValue, false);
    }

    public final void updateCurrentCurveValue() {
        int type = this.groundType;
        if (type != 1) {
            FilterProperty filterProperty = this.model;
            if (type != 2) {
                this.curveValue = filterProperty.groundProperty.toneCurveValue;
            } else {
                this.curveValue = filterProperty.backgroundProperty.toneCurveValue;
            }
        } else {
            this.curveValue = this.model.foregroundProperty.toneCurveValue;
        }
        // A selectedCurve of -1 means no preset has been applied to this layer yet, so the first
        // preset's points are loaded.
        if (this.curveValue.selectedCurve == -1) {
            loadCurveItem(0);
        }
    }

    /** The curve page is a page of the adjust panel and reports its source type (as PresenterBase2 does). */
    @Override
    public int getSourceType() {
        return ImageLoadUtils.TAG_44;
    }

    @Override
    public boolean isMattingSupported() {
        // Matting is not offered on this page.
        return false;
    }

    /** The curve page's touch on the picture (ImageEditorHolder mode 14) = onMaskTouch, as ImageAdjustPresenter.handleTouch. */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View view) {
        return onMaskTouch(event, view);
    }
}
