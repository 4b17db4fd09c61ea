/*
 * Fragment screen for choosing a frame for the edited image and applying it. onViewCreated builds
 * a horizontal tab list and a frame list with click listeners, sets up the bottom tab and top seek
 * bar, and starts loading frame groups. The loader runs on the io scheduler, its result is mapped
 * by FrameGroupHandler mode 0 on that thread, and it is delivered to mode 1 on the main thread.
 * The cancel, apply and delete buttons go to the host activity and the presenter. The load
 * subscription and the AsyncTask2 are released in onDestroyView.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.databinding.FragmentFrameBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFrameAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFrameTabAdapter;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public class FrameFragment extends BaseEditFragment<FragmentFrameBinding, FrameView, FramePresenter> implements FrameView, View.OnClickListener {

    public ImageFrameAdapter frameAdapter;
    public CenterLayoutManager frameLayoutManager;
    public CenterLayoutManager tabLayoutManager;
    public ImageFrameTabAdapter frameTabAdapter;
    public AsyncTask2 disposable;
    /**
     * This key is logged as "FrameSave" on apply when it is non-empty, and it is cleared after
     * apply and in onDestroy.
     */
    public String savedFrameKey;
    /**
     * This is kept so onDestroyView can dispose the frame-group load and stop a late result from
     * reaching a destroyed view.
     */
    private LambdaObserver loadObserver;

    @Override
    public String getFragmentTag() {
        return "FrameFragment";
    }

    @Override
    public FragmentFrameBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentFrameBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public FramePresenter createPresenter(BaseMvpFragment frameView) {
        return new FramePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.loadObserver != null) {
            this.loadObserver.dispose();
            this.loadObserver = null;
        }
        AsyncTask2 disposable = this.disposable;
        if (disposable != null) {
            disposable.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.savedFrameKey = null;
    }

    @Override
    public boolean isViewReady() {
        // Returns true only if the fragment is not being removed, applyState is zero or less, it
        // is resumed, and rootView exists and is attached to a window.
        return !isRemoving() && this.applyState <= 0 && isResumed() && this.rootView != null && this.rootView.isAttachedToWindow();
    }

    /**
     * When ignoreSelection is true, this reapplies the selected frame item through the presenter,
     * but only if the view is ready and the item's mUrl equals frameType. In every case the frame
     * list is redrawn afterwards.
     */
    public void refreshFrameSelection(String frameType, boolean ignoreSelection) {
        if (ignoreSelection) {
            int selectedPosition = this.frameAdapter.getSelectedPosition();
            List<FrameRvItem> data = this.frameAdapter.getData();
            // The bounds check skips position -1, which delete sets to mean no selection, and
            // skips positions that fall past the current data.
            if (selectedPosition >= 0 && selectedPosition < data.size()) {
                FrameRvItem item = (FrameRvItem)this.frameAdapter.getItem(selectedPosition);
                if (isViewReady() && item != null && TextUtils.equals(item.mUrl, frameType)) {
                    ((FramePresenter)this.presenter).applyFrameItem(item);
                }
            }
        }
        this.frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.editTouchView.setTouchType(1);
        this.frameTabAdapter = new ImageFrameTabAdapter(this.localeContext);
        ((FragmentFrameBinding) this.binding).rvFrameTab.setLayoutManager(this.tabLayoutManager = new CenterLayoutManager(this.localeContext, 0, false));
        ((FragmentFrameBinding) this.binding).rvFrameTab.setAdapter(this.frameTabAdapter);
        ((FragmentFrameBinding) this.binding).rvFrameTab.setItemAnimator(null);
        this.frameTabAdapter.setOnItemClickListener(new FrameTabItemClickListener(this));
        this.frameAdapter = new ImageFrameAdapter(this.localeContext);
        this.frameAdapter.setOnItemClickListener(new FrameItemClickListener(this));
        ((FragmentFrameBinding) this.binding).rvFrame.setItemAnimator(null);
        RecyclerView rvFrame = ((FragmentFrameBinding) this.binding).rvFrame;
        ContextWrapper wrapper = this.localeContext;
        ImageFrameItemDecoration decoration = new ImageFrameItemDecoration();
        // Each end of the list gets 16dp of padding and items are spaced 3dp apart. rightToLeft
        // mirrors this spacing for RTL languages.
        decoration.edgeSpacing = DensityUtils.dpToPx(wrapper, 16.0f);
        decoration.lastEdgeSpacing = DensityUtils.dpToPx(wrapper, 16.0f);
        decoration.itemSpacing = DensityUtils.dpToPx(wrapper, 3.0f);
        decoration.rightToLeft = AppUtils4.isRtlLanguage();
        rvFrame.addItemDecoration(decoration);
        ((FragmentFrameBinding) this.binding).rvFrame.setLayoutManager(this.frameLayoutManager = new CenterLayoutManager(this.localeContext, 0, false));
        ((FragmentFrameBinding) this.binding).rvFrame.setAdapter(this.frameAdapter);
        DefaultBottomTablView bottomTab = ((FragmentFrameBinding) this.binding).applyCancelCantainer.bottomTab;
        String[] strArr = new String[1];
        // Only one tab is shown, and its label comes from the frame string resource.
        bottomTab.updateTabVisibility(1);
        bottomTab.hideIndicator();
        strArr[0] = this.localeContext.getString(R.string.bottom_navigation_edit_frame);
        bottomTab.setTabText(0, strArr);
        EditTopView topContainer = ((FragmentFrameBinding) this.binding).topContainer;
        // 8 is View.GONE, so all three top controls start hidden.
        topContainer.setControlVisibilities(8, 8, 8);
        topContainer.resetSeekBarGradient();
        topContainer.binding.sbFirst.setProgressBackgroundColorRes(R.color.translucent_white);
        // The delete action restores these same seek bar values.
        topContainer.setSeekBarProgress(100, 0);
        this.editTouchView.setEditPropertyChangeListener(new EditGestureListener(this, 5));
        ((FragmentFrameBinding) this.binding).topContainer.setOnClickAndProgressChangeListener(new MultiTypeHolder2(26, this));
        ((FragmentFrameBinding) this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((FragmentFrameBinding) this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((FragmentFrameBinding) this.binding).ivDelete.setOnClickListener(this);
        ((FragmentFrameBinding) this.binding).rvFrame.addOnScrollListener(new TabSyncScrollListener(this, 2));
        FramePresenter presenter = (FramePresenter) this.presenter;
        FrameGroupLoader loadCallable = new FrameGroupLoader(presenter, 0);
        // fromCallable defers the loader until subscription, and subscribeOn moves that work onto
        // the io scheduler.
        Observable source = Observable.fromCallable(loadCallable).subscribeOn(Schedulers.io());
        FrameGroupHandler groupHandler = new FrameGroupHandler(presenter, 0);
        // The map step comes before observeOn, so groupHandler also runs on the io thread; only
        // the later steps move to the main thread.
        Observable stream = source.map(groupHandler).observeOn(AndroidSchedulers.mainThread());
        FrameGroupHandler resultHandler = new FrameGroupHandler(presenter, 1);
        // Load errors go to ErrorLogConsumer, and the completion and subscription callbacks are
        // empty.
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(9);
        MultiDispatcher dispatcher = ImageLoadUtils.sLibraryLoader;
        this.loadObserver = new LambdaObserver(resultHandler, errorLogConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        stream.subscribe(this.loadObserver);
    }

    @Override
    public void onReleaseEditing(Class cls) {
        super.onReleaseEditing(cls);
        // Removing the gesture listener stops edit touches from reaching this fragment after
        // editing is released.
        this.editTouchView.setEditPropertyChangeListener(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_cancel) {
            // Cancel resets the host's editing state before the presenter cancels with code 10.
            this.hostActivity.resetEditingState();
            ((FramePresenter) this.presenter).cancelEdit(10);
        } else if (id == R.id.iv_btn_apply) {
            // When the host reports pending changes, it shows its dialog instead. Nothing is
            // applied, nothing is logged, and savedFrameKey is kept for the next apply.
            if (this.hostActivity.hasPendingChanges()) {
                this.hostActivity.showUnsavedDialog();
                return;
            }

            ((FramePresenter) this.presenter).applyEdit(10);
            // Clearing the key right after logging means a later apply without a new choice does
            // not log it again.
            if (!TextUtils.isEmpty(this.savedFrameKey)) {
                Analytics.logEvent(this.localeContext, "FrameSave", this.savedFrameKey);
            }
            this.savedFrameKey = null;

        } else if (id == R.id.iv_delete) {
            this.hostActivity.resetEditingState();
            // Setting -1 clears the selection in both the frame list and the tab list.
            this.frameAdapter.setSelectedPosition(-1);
            this.frameTabAdapter.setSelectedPosition(-1);
            ((FragmentFrameBinding) this.binding).topContainer.setVisibility(View.INVISIBLE);
            FramePresenter framePresenter = (FramePresenter) this.presenter;
            FrameProperty frameProperty = framePresenter.frameProperty;
            FrameView frameView = (FrameView) framePresenter.view;
            // An empty url and id mean no frame is applied.
            frameProperty.url = "";
            frameProperty.id = "";
            // If baseItem has no valid texture size, it takes the width and height from
            // graphicsItem, so the ratio below has dimensions to use.
            if (!framePresenter.baseItem.isDealTextureValid()) {
                BaseItem baseItem = framePresenter.baseItem;
                BaseItem baseItem2 = framePresenter.graphicsItem;
                baseItem.mDealTextureWidth = baseItem2.mDealTextureWidth;
                baseItem.mDealTextureHeight = baseItem2.mDealTextureHeight;
            }
            BaseItem baseItem3 = framePresenter.baseItem;
            // This is the width-to-height ratio of the texture. For example, 1080 by 1920 gives
            // 0.5625. The ratio is stored in mStyle.angle, used to resize the item's texture, and
            // passed to setScaleFactor.
            float textureWidth = (((float) baseItem3.mDealTextureWidth) * 1.0f) / ((float) baseItem3.mDealTextureHeight);
            framePresenter.item.mStyle.angle = textureWidth;
            framePresenter.item.updateTextureSizeForRatio(textureWidth);
            ((FrameFragment)frameView).setScaleFactor(textureWidth);
            ((BaseEditFragment) frameView).updateView();
            ((FragmentFrameBinding) this.binding).topContainer.setSeekBarProgress(100, 0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves like the cancel button, and returning true consumes the back press.
        this.hostActivity.resetEditingState();
        ((FramePresenter) this.presenter).cancelEdit(10);
        return true;
    }
}
