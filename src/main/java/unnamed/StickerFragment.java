/*
 * Runs the editor's sticker picker, made of a horizontal tab strip and a pager with one child page
 * per non-temporary sticker group. onViewCreated rebuilds any saved pages and wires the buttons
 * and the tab and page listeners. It then loads the sticker groups on an io thread and passes them
 * to the presenter on the main thread. showStickerGroups rebuilds the pages from a group list.
 * mEditMode decides which apply, cancel, select and delete buttons show: selecting page 0 sets
 * mode 2 and page 1 sets mode 1. Images that arrive through SaveCreateBitmapEvent become a new,
 * selected sticker in the presenter's container item.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SaveCreateBitmapEvent;
import com.bravonex.pridavio.data.event.UserStickerPageSelectedEvent;
import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.databinding.FragmentStickerBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.sticker.StickerTabAdapter;
import com.bravonex.pridavio.widget.normal.ScrollConstraintLayout;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

public class StickerFragment extends BaseEditFragment<FragmentStickerBinding, StickerView, ImageStickerPresenter> implements StickerView, FragmentExitListener, StickerPageListener {
    public CenterLayoutManager mLayoutManager;
    public GalleryPagerAdapter mPagerAdapter;
    /**
     * Raw list of the pager's child fragments. showStickerGroups adds one entry here and one group
     * id to mFragmentTags for each group, so the two lists line up by index there.
     */
    public ArrayList mFragmentList = new ArrayList();
    public final ArrayList mFragmentTags = new ArrayList();
    public StickerTabAdapter mTabAdapter;

    public int mEditMode;
    /**
     * Page to show once groups load; defaults to 1, is restored from "position" in onCreate, and
     * is applied only when enough pages exist.
     */
    public int mSelectedPage = 1;
    @Override
    public final String getFragmentTag() {
        return StickerFragment.class.getSimpleName();
    }

    @Override
    public final boolean onBackPressed() {
        // With tab 0 selected in mode 2, Back returns to page 1, and notifyPageSelected(1) sets
        // mode 1, instead of cancelling the screen. Both paths report the press as handled.
        if (mTabAdapter.getSelectedPosition() == 0 && mEditMode == 2) {
            notifyPageSelected(1);
            return true;
        }
        presenter.onCancel(7);
        return true;
    }
    @Override
    public final boolean onFragmentExit(String str) {
        // Removal waits for runWhenResumed while the manager's state is saved, instead of running
        // at once.
        if(host.getSupportFragmentManager().isStateSaved()){
            runWhenResumed(() -> AppUtils3.removeFragmentByClass(host, getClass()));
        } else {
            AppUtils3.removeFragmentByClass(host, getClass());
        }
        return true;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // Paired with the unregister in removeFragment.
        AppEventBus.register(this);
        if (savedInstanceState != null) {
            // Reads the pager index written under "position" by onSaveInstanceState.
            this.mSelectedPage = savedInstanceState.getInt("position");
        }
    }
    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup root) {
        return FragmentStickerBinding.inflate(layoutInflater, root, false);
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        return new ImageStickerPresenter(this);
    }
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("position", this.binding.viewPagerSticker.getCurrentItem());
        // Saves one id per page: the stable id for a BaseFragment, otherwise its hashCode widened
        // to long. onViewCreated looks each one up as "f" plus the id; for example, id 42 finds
        // the tag "f42".
        ArrayList arrayList = new ArrayList(this.mFragmentList.size());
        for (Fragment it : (ArrayList<Fragment>) this.mFragmentList) {
            if (it instanceof BaseFragment) {
                arrayList.add(((BaseFragment) it).getStableId());
            } else {
                arrayList.add((long) it.hashCode());
            }
        }
        bundle.putStringArrayList("mFragmentTags", this.mFragmentTags);
        bundle.putSerializable("ids", arrayList);
    }

    @Override
    public final int getContentHeight() {
        return (int)localeContext.getResources().getDimension(R.dimen.second_fragment_height);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list is made on every view creation, so pages come only from the saved state or
        // from a later showStickerGroups call.
        this.mFragmentList = new ArrayList();
        this.mPagerAdapter = new GalleryPagerAdapter(this);
        if (savedInstanceState != null) {
            ArrayList<String> stringArrayList = savedInstanceState.getStringArrayList("mFragmentTags");
            ArrayList arrayList = this.mFragmentTags;
            arrayList.addAll(stringArrayList);
            ArrayList restoredIds = (ArrayList) savedInstanceState.getSerializable("ids");
            // Ids whose fragment is not found are skipped, so mFragmentList can end up shorter
            // than the restored tags. Each found page still takes the tag at the same index i3 as
            // its saved id.
            for (int i3 = 0; i3 < restoredIds.size(); i3++) {
                long stableId = (long) ((Long) restoredIds.get(i3));
                // Child fragments of the pager are tagged "f" + item id
                Fragment restoredFragment = getChildFragmentManager().findFragmentByTag("f" + stableId);
                if (restoredFragment != null) {
                    this.mFragmentList.add(restoredFragment);
                    if (restoredFragment instanceof BaseFragment) {
                        ((BaseFragment) restoredFragment).tag = (String) arrayList.get(i3);
                    }
                }
            }
            Logger2.log(3, "StickerFragment", "mFragmentList.size=" + this.mFragmentList.size());
            this.mPagerAdapter.setFragments(this.mFragmentList);
            this.mPagerAdapter.notifyDataSetChanged();
        }
        // These touch-control settings are undone in removeFragment.
        touchControlView.setCanHandleContainer(false);
        touchControlView.setShowGuide(true);
        // All five buttons share a ClickDispatcher4 built with code 27 and this fragment; the
        // dispatcher decides what each click does.
        this.binding.applyCancelCantainer.ivBtnApply.setOnClickListener(new ClickDispatcher4(27,this));
        this.binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(new ClickDispatcher4(27,this));
        this.binding.applyCancelCantainer.btnCancel.setOnClickListener(new ClickDispatcher4(27,this));
        this.binding.applyCancelCantainer.btnDelete.setOnClickListener(new ClickDispatcher4(27,this));
        this.binding.applyCancelCantainer.btnSelect.setOnClickListener(new ClickDispatcher4(27,this));
        // Sets button visibility for the current mode before any event; mEditMode starts at 0, so
        // the default branch of updateButtons applies.
        updateButtons(this.mEditMode);
        touchControlView.setPinkBoundItemType(2);
        this.mTabAdapter = new StickerTabAdapter(this.localeContext);
        RoundedCornerDrawable selectedBackground = new RoundedCornerDrawable(872415231);
        mTabAdapter.selectedBackground = selectedBackground;
        float radius = DensityUtils.dpToPx(this.localeContext, 8.0F);
        selectedBackground.setCornerRadii(radius, radius, radius, radius);

        this.binding.rvTab.setAdapter(this.mTabAdapter);
        // With no item animator, tab data updates redraw at once without change animations.
        this.binding.rvTab.setItemAnimator(null);
        this.mLayoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        this.binding.rvTab.setLayoutManager(this.mLayoutManager);
        this.mTabAdapter.setOnItemClickListener(new StickerTabClickListener(this));
        this.mPagerAdapter.setFragments(this.mFragmentList);
        this.binding.viewPagerSticker.setAdapter(this.mPagerAdapter);
        // Keeps one page on each side of the current page attached.
        this.binding.viewPagerSticker.setOffscreenPageLimit(1);
        this.binding.viewPagerSticker.registerOnPageChangeCallback(new StickerPageCallback(this));
        // Load the sticker groups asynchronously and hand them to the presenter
        ImageStickerPresenter presenter = this.presenter;
        // The callable runs on the io scheduler and its List<StickerGroup> is delivered on the
        // main thread to applyStickerGroups. Errors are only logged, so a failed load leaves the
        // pager empty.
        Observable observable = Observable.fromCallable(new StickerGroupLoader(presenter, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new LambdaObserver((Consumer<List<StickerGroup>>) presenter::applyStickerGroups, (Consumer<Throwable>) e -> Logger2.error(e, "StickerFragment"), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        this.binding.scrollView.setScrollLayoutListener(new ThicknessCannotUseListener(20,this));
        // Resets the shared ShareEventLog state each time this view is created.
        ShareEventLog.events.clear();
        ShareEventLog.pendingEvent = "";
    }
    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle != null) {
            // Runs only when restoring from saved state, not on a fresh creation.
            AppUtils3.restoreTopFragment(host, this);
        }
    }

    @Override
    public final void removeFragment(Class cls) {
        super.removeFragment(cls);
        // Unregisters the bus subscription made in onCreate and returns touchControlView to the
        // opposite of the settings made in onViewCreated: pink bound type 0, container handling
        // on, guide off.
        AppEventBus.unregister(this);
        touchControlView.setPinkBoundItemType(0);
        touchControlView.setCanHandleContainer(true);
        touchControlView.setShowGuide(false);
    }
    /**
     * Mode 1 shows select plus the icon apply and cancel buttons. Mode 2 shows only the
     * cancel/delete container. Any other value shows only the icon apply and cancel buttons.
     */
    public final void updateButtons(int i) {
        if (i == 1) {
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.containerCancelDelete);
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.btnSelect);
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.ivBtnCancel);
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.ivBtnApply);
        } else if (i == 2) {
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.containerCancelDelete);
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.btnSelect);
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.ivBtnCancel);
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.ivBtnApply);
        } else {
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.containerCancelDelete);
            ViewUtils.setVisibility(View.GONE, this.binding.applyCancelCantainer.btnSelect);
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.ivBtnCancel);
            ViewUtils.setVisibility(View.VISIBLE, this.binding.applyCancelCantainer.ivBtnApply);
        }
    }

    public final void setEditMode(int i) {
        // Nothing changes when the mode is already i, so repeated page selections don't refresh
        // the buttons.
        if (i != this.mEditMode) {
            this.mEditMode = i;
            updateButtons(i);
        }
    }

    @Subscribe    public void onEvent(SaveCreateBitmapEvent event) {
        // Loading is hidden and the touch type is reset even when the path is empty and the method
        // returns early without changing mode.
        showLoading(false);
        this.touchControlView.setTouchType(0);
        if (TextUtils.isEmpty(event.mPath)) {
            return;
        }
        setEditMode(1);
        ImageStickerPresenter imageStickerPresenter = this.presenter;
        String str = event.mPath;
        ContainerItem containerItem = imageStickerPresenter.graphicItem;
        ImageSize imageSize = ImageUtils.getImageSize(imageStickerPresenter.context, str);
        BitmapHolder bitmapHolder = null;
        // When the image size can't be read, a toast is shown, bitmapHolder stays null, and the
        // final call clears the selected bound item.
        if (imageSize == null) {
            Logger2.error("ImageStickersPresenter", "addGallerySticker error size ==null");
            CommonUtils.showCenterToast(0, imageStickerPresenter.context.getString(R.string.load_file_error));
        } else {
            bitmapHolder = new BitmapHolder(imageStickerPresenter.context);
            bitmapHolder.sourcePath = str;
            // Ratio of width to height; for example, a 1200x800 image gives 1.5.
            bitmapHolder.aspectRatio = (((float) imageSize.width) * 1.0f) / ((float) imageSize.height);
            bitmapHolder.mGroupId = "Sticker_Add_Cutout";
            bitmapHolder.mScaleParmas = 2.0f;
            bitmapHolder.mLocalType = 2;
            // A time-based id gives this sticker its own bound id.
            bitmapHolder.mBoundId = System.nanoTime();
            imageStickerPresenter.graphicItem.mBoundItems.add(bitmapHolder);
            containerItem = imageStickerPresenter.graphicItem;
            // The new holder was appended, so the last index selects it.
            containerItem.setSelectedBoundIndex(containerItem.mBoundItems.size() - 1);
            ContainerItem containerItem2 = imageStickerPresenter.graphicItem;
            // Both the source and preview port sizes copy the container's preview port, so the
            // holder is laid out in preview coordinates.
            bitmapHolder.mSrcPortWidth = containerItem2.mPreviewPortWidth;
            bitmapHolder.mSrcPortHeight = containerItem2.mPreviewPortHeight;
            bitmapHolder.mPreviewPortWidth = containerItem2.mPreviewPortWidth;
            bitmapHolder.mPreviewPortHeight = containerItem2.mPreviewPortHeight;
            // The holder was just added, so it is the first item when it is the only one.
            StickerLayout.getInstance(imageStickerPresenter.context).fitToPort(bitmapHolder, bitmapHolder.aspectRatio, imageStickerPresenter.graphicItem.mBoundItems.size() == 1);
            ((BaseEditFragment) imageStickerPresenter.view).requestRender();
        }
        this.touchControlView.setSelectedBoundItem(bitmapHolder);
    }

    public final void showStickerGroups(List<StickerGroup> newList) {
        // Both lists are emptied first, so the pages always match the latest group list.
        this.mFragmentTags.clear();
        this.mFragmentList.clear();
        this.mTabAdapter.setNewData(newList);
        for (StickerGroup stickerGroup : newList) {
            // Temporary groups still get a tab, because setNewData receives the whole list, but
            // they get no page. Tab positions and page indices can therefore differ when temporary
            // groups are present.
            if (!stickerGroup.isTemp) {
                this.mFragmentTags.add(stickerGroup.mGroupId);
                String groupId = stickerGroup.mGroupId;
                String stickerFragmentName = ClassHelper.tagOf(groupId);
                // An existing child fragment is reused when its tag from ClassHelper.tagOf is
                // found. Otherwise the emoji, user or normal page class is chosen by group id and
                // given this fragment's arguments.
                BaseStickerInsideFragment stickerFragment = (BaseStickerInsideFragment)getChildFragmentManager().findFragmentByTag(stickerFragmentName);
                if (stickerFragment == null) {
                    Bundle arguments = getArguments();
                    if (TextUtils.equals(groupId, "StickerGroup_Emoji")) {
                        stickerFragment = (BaseStickerInsideFragment)Fragment.instantiate(this.localeContext, EmojiStickerFragment.class.getName(), arguments);
                    } else if (TextUtils.equals(groupId, "StickerGroup_User")) {
                        stickerFragment = (BaseStickerInsideFragment)Fragment.instantiate(this.localeContext, UserStickerFragment.class.getName(), arguments);
                    } else {
                        stickerFragment = (BaseStickerInsideFragment)Fragment.instantiate(this.localeContext, NormalStickerFragment.class.getName(), arguments);
                    }
                    // The group is assigned only to new fragments; reused ones keep theirs, though
                    // their tag is set again below.
                    stickerFragment.stickerGroup = stickerGroup;
                    stickerFragment.tag = groupId;
                }
                ScrollConstraintLayout scrollView = this.binding.scrollView;
                stickerFragment.tag = stickerGroup.mGroupId;
                // The user sticker page reports its edit mode back to this screen.
                if (stickerFragment instanceof UserStickerFragment) {
                    ((UserStickerFragment) stickerFragment).listener2 = this;
                }
                this.mFragmentList.add(stickerFragment);
            }
        }
        this.mPagerAdapter.setFragments(this.mFragmentList);
        this.mPagerAdapter.notifyDataSetChanged();
        // A page is selected only when it exists: mSelectedPage 1 needs at least 2 pages. The
        // switch is posted through rvTab and does not animate.
        if (this.mFragmentList.size() > this.mSelectedPage) {
            postWithLifecycle(this.binding.rvTab, () -> this.binding.viewPagerSticker.setCurrentItem(this.mSelectedPage, false));
        }
    }
    public final void notifyPageSelected(int i) {
        try {
            // The event is posted before the mode changes. Page 0 sets mode 2, page 1 sets mode 1,
            // and any other index leaves the mode as it is.
            AppEventBus.getInstance().post(new UserStickerPageSelectedEvent(i));
            if (i == 0) {
                setEditMode(2);
            } else if (i == 1) {
                setEditMode(1);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
