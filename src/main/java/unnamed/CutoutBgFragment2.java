/*
 * Colour page of the cutout background panel, showing a grid of preset colours. The presenter
 * keeps the colour list, which is restored from saved state or loaded off the main thread when
 * empty. On resume, the selection is synced to the presenter's cutout config. A colour is selected
 * by value through selectColor, while a custom background image occupies item 0; image picks
 * arrive through an event bus subscription. Outline host calls are forwarded to the parent
 * fragment, and applied items go to the host activity's unlock view, sized by getContentHeight.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBgBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.Fragment;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public class CutoutBgFragment2 extends CutoutBgItemFragment<FragmentCutoutBgBinding, FragmentHolder, CutoutBgPresenter> implements FragmentHolder, Resettable {
    /**
     * Created in onViewCreated and null before, which is why the selection methods check it.
     */
    public ColorAdapter colorAdapter;
    /**
     * The parent's scroll view, found by id in onViewCreated; it stays null when there is no
     * parent or the parent has no view yet.
     */
    public ScrollConstraintLayout scrollLayout;
    public GridLayoutManager gridLayoutManager;
    // The colour list's layout (the same manager; the colour item click scrolls with it).
    public GridLayoutManager colorLayoutManager;

    /**
     * The presenter always gets this fragment as its view, whatever is passed in.
     */
    @Override
    public final PresenterView createPresenter(BaseMvpFragment ov) {
        FragmentHolder holder = (FragmentHolder) ov;
        return new CutoutBgPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The selection sync is skipped while a colour or image picker fragment is shown in the
        // host.
        if (ClassHelper.isFragmentShown(this.host, ColorPickerFragment.class) || ClassHelper.isFragmentShown(this.host, ImagePickerFragment.class))
            return;

        CutoutBgPresenter presenter = (CutoutBgPresenter) this.presenter;
        ViewRef view = presenter.view;
        int[] colors = presenter.cutoutConfig.getColors();
        // Zero colours clears the selection, since selectColor maps 0 to none. A single colour
        // selects the matching preset. Several colours fall through to the custom background
        // checks.
        if (colors.length == 0) {
            FragmentHolder holder = (FragmentHolder) view;
            ((CutoutBgFragment2) holder).selectColor(0);
            return;
        }

        if (colors.length == 1) {
            FragmentHolder holder = (FragmentHolder) view;
            ((CutoutBgFragment2) holder).selectColor(colors[0]);
            return;
        }

        // Without a background path or the custom-background flag, the selection is cleared.
        if (TextUtils.isEmpty(presenter.cutoutConfig.getBgPath()) || !presenter.cutoutConfig.hasCustomBg()) {
            ((CutoutBgFragment2) (FragmentHolder) view).selectColor(0);
            return;
        }

        FragmentHolder holder = (FragmentHolder) view;
        String bgPath = presenter.cutoutConfig.getBgPath();
        CutoutBgFragment2 fragment = (CutoutBgFragment2) holder;
        if (fragment.colorAdapter == null)
            return;
        // The image is put in item 0 only when the list holds at least two entries and the first
        // item has type 3. That item receives the path, is selected and is redrawn on its own.
        List adapterData = fragment.colorAdapter.getData();
        if (adapterData.size() <= 1)
            return;
        ColorRvItem firstItem = (ColorRvItem) adapterData.get(0);
        if (firstItem.mColorItemType != 3)
            return;
        firstItem.mBgPath = bgPath;
        fragment.colorAdapter.setSelectedPosition(0);
        fragment.colorAdapter.notifyItemChanged(0);
    }

    @Override
    public final int getContentHeight() {
        // Adds the item row height, two button heights and the parent scroll layout's offset, then
        // truncates to int. For example, dimensions of 134, 48 and 48 px with dy 20 give 250.
        Resources res = this.localeContext.getResources();
        float base = res.getDimension(lornenor.pictureeditor.photoeditor.R.dimen.edit_fragment_rvItem_height_134);
        float total = base + this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_btn_size_48)
                + this.localeContext.getResources().getDimension(lornenor.pictureeditor.photoeditor.R.dimen.default_btn_size_48);
        total += this.scrollLayout == null ? 0.0F : this.scrollLayout.getDy();
        return (int) total;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int screenWidth = DensityUtils.getScreenWidth(this.localeContext);
        int margin = DensityUtils.dpToPx(this.localeContext, 20.0F);
        int spanCount = DensityUtils.getVisibleItemCount(this.localeContext, 7);
        // Space left in a row after both margins and a 36 dp cell per span, shared per span. For
        // example, a 1080 px screen with a 60 px margin, 108 px cells and 7 spans gives (1080 -
        // 120 - 756) / 7 = 29, so spacing is 28.
        int size = ((screenWidth - (margin * 2)) - (DensityUtils.dpToPx(this.localeContext, 36.0F) * spanCount)) / spanCount;
        int spacing = size - 1;
        this.colorAdapter = new ColorAdapter(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.getLayoutParams();
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
        ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.setLayoutParams(layoutParams);
        ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.addItemDecoration(new GridSpacingDecoration(spacing, spacing, 0, 0));
        this.gridLayoutManager = new GridLayoutManager(this.localeContext, spanCount);
        // Both fields hold the same manager instance.
        this.colorLayoutManager = this.gridLayoutManager;
        ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.setItemAnimator(null);
        ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.setLayoutManager(this.gridLayoutManager);
        ((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor.setAdapter(this.colorAdapter);
        // The scroll layout is found only if the parent's view already exists; otherwise
        // getContentHeight adds 0.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment.getView() != null) {
                this.scrollLayout = (ScrollConstraintLayout) parentFragment.getView().findViewById(lornenor.pictureeditor.photoeditor.R.id.scrollView);
            }
        }
        this.colorAdapter.setOnItemClickListener(new CutoutBgClickListener(this));
        CutoutBgPresenter presenter = (CutoutBgPresenter) this.presenter;
        ArrayList items = presenter.colorItems;

        // Saved colour items are appended to the presenter's list, which is then pushed to the
        // adapter.
        if (savedInstanceState != null) {
            ArrayList list = savedInstanceState.getParcelableArrayList("bundle_key_color_list");

            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Parcelable next = (Parcelable) it.next();
                    items.add((ColorRvItem) next);
                }

                CutoutBgFragment2 frag = (CutoutBgFragment2) (FragmentHolder) presenter.view;
                frag.colorAdapter.setNewData(items);
            }
        }

        // The load runs only while the list is still empty. Any running load is disposed first.
        // The colours are then loaded on the IO scheduler and delivered on the main thread to
        // presenter consumers 0 (result) and 1 (error). The observer is kept as loadJob so a later
        // call can cancel it.
        if (items.size() == 0) {
            if (presenter.loadJob != null && !presenter.loadJob.isDisposed()) {
                Disposable current = presenter.loadJob;
                current.getClass();
                current.dispose();
            }

            ColorsLoader loader = new ColorsLoader(presenter, 0);
            Observable observable = io.reactivex.Observable.fromCallable(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            EditPresenterConsumer onNext = new EditPresenterConsumer(presenter, 0);
            EditPresenterConsumer onError = new EditPresenterConsumer(presenter, 1);
            io.reactivex.internal.observers.LambdaObserver disp = new io.reactivex.internal.observers.LambdaObserver(onNext, onError, ImageLoadUtils.sLibraryLoader, io.reactivex.internal.functions.Functions.emptyConsumer());
            observable.subscribe(disp);
            presenter.loadJob = disp;
        }
    }

    /**
     * 0 means no colour and clears the selection. Otherwise the first item whose non-empty colour
     * string parses to rgba is selected and smoothly scrolled to; no match clears the selection.
     * For example, "#ff000000" parses to 0xFF000000, which matches rgba -16777216.
     */
    public final void selectColor(int rgba) {
        if (this.colorAdapter != null) {
            if (rgba == 0) {
                this.colorAdapter.setSelectedPosition(-1);
                return;
            }
            List data = this.colorAdapter.getData();
            Iterator it = data.iterator();
            while (it.hasNext()) {
                ColorRvItem item = (ColorRvItem) it.next();
                if (!TextUtils.isEmpty(item.mColor) && Color.parseColor(item.mColor) == rgba) {
                    this.colorAdapter.setSelectedPosition(data.indexOf(item));
                    this.gridLayoutManager.smoothScrollToPosition(((FragmentCutoutBgBinding) this.binding).fcbbRvPrefabColor, null, data.indexOf(item));
                    return;
                }
            }
            this.colorAdapter.setSelectedPosition(-1);
        }
    }

    @Subscribe
    public void onEvent(ImageSelectedEvent event) {
        // Only type 1 is handled. Item 0 is selected when a uri is present and the selection is
        // cleared when it is absent. The uri's file path goes to the presenter, and a black colour
        // item is applied with index 11 so the unlock view is updated.
        switch (event.mSelectEventType) {
            case 1:
                boolean noImage = event.uri == null;
                this.colorAdapter.setSelectedPosition(noImage ? -1 : 0);
                String uriToFilePath = MediaMetadataUtils.uriToFilePath(event.uri);
                CutoutBgPresenter presenter = (CutoutBgPresenter) this.presenter;
                presenter.updateBackground(uriToFilePath);
                applyItemElement(11, new ColorRvItem("#ff000000"));
                return;
        }
    }

    @Override
    public final String getFragmentTag() {
        return "CutoutBgBasicFragment";
    }

    /**
     * Only the list selection is cleared; the presenter's cutout config is left as it is.
     */
    @Override
    public final void reset() {
        if (this.colorAdapter != null) {
            this.colorAdapter.setSelectedPosition(-1);
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCutoutBgBinding.inflate(inflater, container, false);
    }

    /**
     * The colour page sits in the cutout background panel (its parent fragment, which reads the
     * scroll layout from it too); the outline host calls go to that panel.
     */
    @Override
    public final void setCallback(ToolCapability callback) {
        if (getParentFragment() instanceof OutlineHost) {
            ((OutlineHost) getParentFragment()).setCallback(callback);
        }
    }

    /**
     * Returns null when the parent is not an OutlineHost.
     */
    @Override
    public final ToolCapability getCallback() {
        return getParentFragment() instanceof OutlineHost ? ((OutlineHost) getParentFragment()).getCallback() : null;
    }

    /**
     * Forwarded only when the parent is an OutlineHost; otherwise the call has no effect.
     */
    @Override
    public final void setItemVisible(int position, boolean visible) {
        if (getParentFragment() instanceof OutlineHost) {
            ((OutlineHost) getParentFragment()).setItemVisible(position, visible);
        }
    }

    /**
     * An item (index: its analytics category) is applied: the unlock view shows above the page
     * for a locked item and goes for a free one, as BaseEditFragment.applyItemElement does.
     */
    public final void applyItemElement(int index, com.bravonex.pridavio.data.itembean.base.BaseItemElement item) {
        ((ImageBaseEditActivity) this.host).showUnlockView(item, index, getContentHeight());
    }

    /**
     * Puts a colour item on the page as CollageBgColorFragment2.selectColorItem does (the unlock
     * offer of a pro item; the black item of the reset carries none).
     */
    public final void selectColorItem(int index, ColorRvItem item) {
        applyItemElement(index, item);
    }
}
