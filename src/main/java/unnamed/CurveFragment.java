/*
 * Shows the tone-curve editor and keeps it in step with the presenter's curve values.
 * onViewCreated fills the channel and preset rows, wires the curve view's listeners, and then
 * shows the presenter's selected preset and curves. Each point change on the view arrives at
 * setCurvePoints. That method writes the points both into the edited curves (presenter.curveValue)
 * and into the chosen preset's stored copy, records the view's current point, and requests a
 * render. The reset button follows presenter.isCurrentCurveChanged after each finger lift, point
 * deletion and initial load.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.adjust.CurveRvItem;
import com.bravonex.pridavio.data.itembean.adjust.CurveRvValue;
import com.bravonex.pridavio.data.itembean.adjust.CurveValueBean;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCurveAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCurveConfigAdapter;
import com.bravonex.pridavio.widget.curve.ToneCurveView;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Tone-curve screen of the adjust tool: a row of presets, a row of channels (RGB, red, green,
 * blue) and the curve editor; each point change goes into the edited layer's curves at once.
 */
public class CurveFragment extends BaseEditFragment<FragmentCurveBinding, OutlineHost, CurveAdjustPresenter> implements CurveTouchListener, UpActionListener, View.OnClickListener {
    public ImageCurveAdapter curveValueAdapter;
    public ImageCurveConfigAdapter curveConfigAdapter;
    public int editMode;

    @Override
    public final CurveAdjustPresenter createPresenter(BaseMvpFragment fragment) {
        return new CurveAdjustPresenter(this);
    }

    @Override
    public final FragmentCurveBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCurveBinding.inflate(inflater, container, false);
    }

    @Override
    public final String getFragmentTag() {
        return "CurveFragment";
    }

    /** The host activity and the page's context under the names ImageEditorHolder reads (= host, localeContext; set in onViewCreated). */
    public androidx.appcompat.app.AppCompatActivity activity;
    public android.content.Context context;
    /** Whether the page's before/after compare is on (MultiTypeHolder2 turns it off after a reset); the page shows no compare control of its own. */
    public boolean compareEnabled;

    /**
     * Only stores the flag; nothing on this page reads it.
     */
    public final void setCompareEnabled(boolean enabled) {
        this.compareEnabled = enabled;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = this.host;
        this.context = this.localeContext;
        CurveAdjustPresenter presenter = this.presenter;
        FragmentCurveBinding binding = this.binding;
        curveValueAdapter = new ImageCurveAdapter(this.localeContext);
        curveValueAdapter.setNewData(presenter.curveValueBeans);
        binding.fcRvColor.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        binding.fcRvColor.setAdapter(curveValueAdapter);
        // A channel tap changes which curve the view edits.
        curveValueAdapter.setOnItemClickListener((adapter, itemView, position) -> selectCurveValue(position));
        curveConfigAdapter = new ImageCurveConfigAdapter(this.localeContext);
        curveConfigAdapter.setNewData(presenter.curveItems);
        binding.fcRvCurve.setLayoutManager(new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        binding.fcRvCurve.setAdapter(curveConfigAdapter);
        // A preset tap is handled by the presenter, which picks the preset's curves.
        curveConfigAdapter.setOnItemClickListener((adapter, itemView, position) -> presenter.selectCurveItem(position));
        ToneCurveView curveView = binding.fcToneCurveView;
        curveView.setToneCurveTouchListener(this);
        curveView.setUpActionListener(this);
        curveView.setDeleteBtnStatusChangeListener(new DeleteButtonController(this));
        binding.fcIvDeletePoint.setOnClickListener(this);
        binding.fcApplyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.fcApplyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.topView.setOnClickAndProgressChangeListener(new ImageEditorHolder(14, this));
        // The row starts on its first entry; selectCurveValue is not called, so the view keeps the
        // curve type it already has.
        curveValueAdapter.setSelectedPosition(0);
        presenter.refreshCurveValueFlags();
        // The preset row jumps straight to the current preset without animation on first show; no
        // redraw is forced, because the view draws once laid out.
        setSelectedCurveItem(presenter.curveValue.selectedCurve, false);
        updateCurveView(presenter.curveValue, false);
        updateResetButton(presenter.isCurrentCurveChanged());
    }

    /**
     * Shows channel position of the channel row on the curve view, with that channel's last
     * edited point selected.
     */
    public final void selectCurveValue(int position) {
        CurveValueBean bean = (CurveValueBean) curveValueAdapter.getItem(position);
        // A position with no item leaves the row and the view unchanged.
        if (bean == null) {
            return;
        }
        curveValueAdapter.setSelectedPosition(position);
        // The presenter remembers the last edited point per channel, so switching back restores
        // the selection.
        int pointIndex = this.presenter.getEditingPointIndex(bean.mCurveType);
        ToneCurveView curveView = this.binding.fcToneCurveView;
        curveView.setCurveType(bean.mCurveType, pointIndex);
        // The endpoints are ensured before the path is rebuilt, so the path is built from a point
        // set that includes them.
        ToneCurveView.ensureEndpoints(curveView);
        curveView.buildCurvePath();
        curveView.invalidate();
    }

    public final void setSelectedCurveItem(int index, boolean smooth) {
        // Calls made before the view exists, or after its binding is gone, are ignored.
        if (curveConfigAdapter == null || this.binding == null) {
            return;
        }
        curveConfigAdapter.setSelectedPosition(index);
        // A negative index only clears the row's selection and does not scroll.
        if (index >= 0) {
            if (smooth) {
                this.binding.fcRvCurve.smoothScrollToPosition(index);
            } else {
                this.binding.fcRvCurve.scrollToPosition(index);
            }
        }
    }

    /**
     * Puts the four channels of curves on the curve view; they are placed once the view knows its
     * size.
     */
    public final void updateCurveView(PointFCurves curves, boolean redraw) {
        if (this.binding == null || curves == null) {
            return;
        }
        ToneCurveView curveView = this.binding.fcToneCurveView;
        curveView.rgbPoints = curves.curveRgb;
        curveView.redPoints = curves.curveRed;
        curveView.greenPoints = curves.curveGreen;
        curveView.bluePoints = curves.curveBlue;
        // The task holds the four arrays for placement. If the view is not yet measured, it stays
        // pending.
        curveView.pendingInitTask = new InitTask(curveView, curves.curveRgb, curves.curveRed, curves.curveGreen, curves.curveBlue, 1);
        // Clears the point selection, since a new point set is shown.
        curveView.setCurPointIndex(-1);
        if (curveView.viewWidth > 0 && curveView.viewHeight > 0) {
            // The view already has a size, so the points are placed now. The task is then cleared
            // so it cannot run a second time.
            curveView.pendingInitTask.run();
            curveView.pendingInitTask = null;
        }
        if (redraw) {
            curveView.invalidate();
        }
    }

    public final void updateDeleteButton(boolean deletable) {
        this.binding.fcIvDeletePoint.setEnabled(deletable);
        // A disabled delete button is dimmed to 30% opacity.
        this.binding.fcIvDeletePoint.setAlpha(deletable ? 1.0f : 0.3f);
    }

    public final void updateResetButton(boolean changed) {
        this.binding.topView.setResetBtnEnable(changed);
    }

    /**
     * Stores the points of one channel in the edited layer and in the chosen preset's own copy,
     * and redraws.
     */
    @Override
    public final void setCurvePoints(PointF[] points, int curveType) {
        CurveAdjustPresenter presenter = this.presenter;
        PointFCurves curves = presenter.curveValue;
        int selected = curves.selectedCurve;
        // With no valid preset selected (for example -1), the change is dropped: nothing is stored
        // and nothing is rendered.
        if (selected < 0 || selected >= presenter.curveItems.size()) {
            return;
        }
        CurveRvValue rvValue = presenter.getCurveRvValue((CurveRvItem) presenter.curveItems.get(selected));
        // The same array is assigned to both the edited curves and the preset's copy, so they
        // share it until one of them is replaced.
        PointFCurves stored = rvValue.getMToneCurveValue();
        if (curveType == 0) {
            curves.curveRgb = points;
            stored.curveRgb = points;
        } else if (curveType == 1) {
            curves.curveRed = points;
            stored.curveRed = points;
        } else if (curveType == 2) {
            curves.curveGreen = points;
            stored.curveGreen = points;
        } else if (curveType == 3) {
            curves.curveBlue = points;
            stored.curveBlue = points;
        } else {
            // An unknown curveType stores nothing and skips the render.
            return;
        }
        // Records the view's selected point for this channel, which selectCurveValue reads back
        // later.
        rvValue.getMEditingPointIndex().put(curveType, this.binding.fcToneCurveView.getCurPointIndex());
        // The flags are refreshed before rendering, so the render sees the current changed state.
        presenter.refreshCurveValueFlags();
        requestRender();
    }

    /**
     * Stores the curve view's current points (ToneCurveView.getCurveData) for the channel it
     * shows, as an edit on the view does (TaskDispatchRunnable kind 21).
     */
    public final void applyCurve(PointF[] points) {
        // Ignored once the binding is gone.
        if (this.binding == null) {
            return;
        }
        setCurvePoints(points, this.binding.fcToneCurveView.getCurveType());
    }

    @Override
    public final void onUpAction() {
        updateResetButton(this.presenter.isCurrentCurveChanged());
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fc_iv_delete_point) {
            // After the point is removed, the reset button is re-evaluated against the new curves.
            this.binding.fcToneCurveView.deleteCurPoint();
            updateResetButton(this.presenter.isCurrentCurveChanged());
        } else if (id == R.id.iv_btn_cancel) {
            // Cancel restores the curve values through the presenter.
            this.presenter.restoreCurveValues(-1);
        } else if (id == R.id.iv_btn_apply) {
            // The apply event is posted first, and then this page removes itself.
            AbstractEditPresenter.postApplyOrCancelEvent(true);
            removeFragment(CurveFragment.class);
        }
    }
}
