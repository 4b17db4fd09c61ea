/*
 * Shows a folder's images and videos in a grid, with a camera entry at the top, and turns a tap
 * into one of several outcomes chosen by pickType and autoJumpType. A tap can toggle a collage or
 * stitch pick, open the editor, or post an ImageSelectedEvent and leave. Picks that need models go
 * through SelectImagePresenter coroutines and a LoadingFragment, and onModelLoadFinished continues
 * them. The flags selectPaths, isSample, isLaunching and isCameraPending carry a pick across those
 * async steps. onViewCreated must read the arguments before setupRecyclerView builds the adapter,
 * and loadDirectory or updateImageList then fill it.
 */
package com.bravonex.pridavio.ui.fragment.common;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.ImageExitEvent;
import com.bravonex.pridavio.data.event.ImageImportEvent;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.data.video.VideoFileInfo;
import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.recyclerview.SelectImageAdapter;

import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import unnamed.AdapterObserver;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.AsyncTask2;
import unnamed.AudioUtils;
import unnamed.BackForwardManager;
import unnamed.BaseMvpFragment;
import unnamed.BasePresenter;
import unnamed.ClassHelper;
import unnamed.ImageEditorHolder;
import unnamed.CommonUtils;
import unnamed.CommonUtilsKt;
import unnamed.ContextServiceProvider;
import unnamed.DensityUtils;
import unnamed.DetectFaceCoroutine;
import unnamed.EditableSticker;
import unnamed.Analytics;
import unnamed.AppEventBus;
import unnamed.FileDownloader;
import unnamed.FolderItem;
import unnamed.Preferences;
import androidx.fragment.app.Fragment;
import unnamed.FragmentProducer;
import unnamed.GalleryHelper;
import unnamed.GalleryItemTouchListener;
import unnamed.GridImageItem;
import unnamed.GridSpacingDecoration;
import unnamed.HasRootView;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AiImagePresenter;
import unnamed.ImageLoadCoroutine;
import unnamed.ImageSize;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadingFragment;
import unnamed.Logger2;
import unnamed.MediaMetadataUtils;
import unnamed.ModelCheckAction;
import unnamed.ModelCheckCoroutine;
import unnamed.ModelPrepareCoroutine;
import unnamed.ModelUtils;
import unnamed.ObjectsUtil;
import unnamed.PermissionUtils;
import unnamed.PreviewHintTask;
import unnamed.ProviderFunction;
import kotlin.reflect.KClass;
import unnamed.ScrollListener;
import unnamed.SelectImagePresenter;
import unnamed.SelectImageView;
import unnamed.ServiceState;
import unnamed.SortableItem;
import unnamed.TimedRequest;
import unnamed.ViewModelOwnerFactory;
import unnamed.ViewModelProviderFactory;
import unnamed.VisibilityViewModel;

/**
 * Acts as the view for the SelectImagePresenter that createPresenter builds from this fragment and
 * its view lifecycle owner. The binding supplies the grid (rvGallery), the reset button, the empty
 * layout and the preview hint bubble.
 */
public class SelectImageFragment extends BaseMvpFragment<LayoutFragementSelectImageBinding, SelectImageView, SelectImagePresenter> implements SelectImageView {
    public GridLayoutManager layoutManager;
    public SelectImageAdapter imageAdapter;

    /**
     * Read from Key.Pick.Image.Type in onViewCreated. In onImageClicked, 0 opens the editor, 5
     * toggles collage picks and 8 toggles stitch picks. Any other value posts an
     * ImageSelectedEvent, and every type except 9 then leaves the grid. Types 0, 5, 8 and 4 keep
     * their scroll position per media type.
     */
    public int pickType = 0;

    /**
     * Column count from Key.Imagewall.Column, defaulting to the spanCount of that moment (4).
     * getSpanCount uses it on screens that are not large.
     */
    public int column;

    /**
     * Key into the AppUtils4 labelCache and thumbCache, so each media type keeps its own scroll
     * position.
     */
    public int mMediaType = 0;

    /**
     * Folder now shown, set by loadDirectory and setDirectoryAndScroll. setupRecyclerView reloads
     * its items into each new adapter.
     */
    public FolderItem directory;

    /**
     * From Key.Image.Auto.Jump, default -1. It selects the ToolsConfig, the target activity and
     * the presenter path in openSelectedImage. The value 43 also turns on the upscale size checks.
     */
    public int autoJumpType;
    public String autoJumpGroupId;
    /**
     * Most recent diff task between the adapter's old and new lists; onDestroyView cancels it.
     */
    public AsyncTask2 diffHelper;

    /**
     * Paths of the pick being prepared. onSaveInstanceState saves them and onViewCreated restores
     * them, so onModelLoadFinished can still continue the pick after recreation.
     */
    public ArrayList selectPaths;

    /**
     * Set from the picked item's dirty flag, or forced to false for some jump types, and sent to
     * the editor as Key.IsSample.
     */
    public boolean isSample;
    public boolean faceBeautify = false;
    public boolean isGalleryMode;
    public boolean isCenterCrop;

    /**
     * Resolved on first getValue; setSelectionEnabled writes its isVisible live data.
     */
    public final ViewModelLazy viewModel;
    /**
     * Built once, so setupRecyclerView can remove and re-add the same instance on every rebuild.
     */
    public final GalleryItemTouchListener itemTouchListener;

    /**
     * A video pick that arrived before the view existed; onViewCreated runs it once and clears it.
     */
    public Runnable resumeTask;

    /**
     * Point handed to FileDownloader.closeFragment. When centerX is negative, showBackFragment
     * uses the screen centre instead.
     */
    public int centerX;
    public int centerY;
    public boolean ishotDraft;
    /**
     * LoadingFragment added by showModelDownloadFragment. While it is visible, onBackPressed and
     * onModelLoadFinished treat the pick as still waiting.
     */
    public LoadingFragment modelLoadingFragment;
    /**
     * Collage picks as GridImageItem (pickType 5), capped at ObjectsUtil.maxCollageCount. When
     * set, notifyCollageChanged and updateImageList use it ahead of spData.
     */
    public List collageList;
    /**
     * Stitch picks as EditableSticker (pickType 8), using the same cap as collageList.
     */
    public List spData;

    /**
     * Receives collageList, or else spData, after each toggle; nothing is sent while it is null.
     */
    public ImageEditorHolder collageUpdater;
    /**
     * Owns the grid's scroll listener and the reset button's touch handling. Each
     * setupRecyclerView replaces it after detaching the old scroll listener.
     */
    public GalleryHelper galleryHelper;

    /**
     * Starts at 4. onViewCreated and onConfigurationChanged recompute it through getSpanCount.
     */
    public int spanCount = 4;
    /**
     * Cleared after a path-selection toggle in onImageClicked.
     */
    public boolean mManualRequest;
    /**
     * Blocks a second open while one is under way. openSelectedImage sets it. onResume, the ratio
     * rejection and the fallback branch of onModelLoadFinished clear it.
     */
    public boolean isLaunching;
    /**
     * Selects the camera branch of onModelLoadFinished; openCamera and a failed model load clear
     * it.
     */
    public boolean isCameraPending;
    /** A face-beauty pick waits for its models (AiModelDownloadCheck); onModelLoadFinished goes on. */
    public boolean isFaceBeautyPending;
    /** The preview hint bubble pulses once per fragment. */
    public boolean hintAnimated;

    /**
     * Builds the view-model chain lazily. FragmentProducer supplies the owner, the lazy resolves
     * it once, and both the store producer and the factory producer read from that same lazy.
     */
    public SelectImageFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(22, this);
        ViewModelOwnerFactory ownerFactory = new ViewModelOwnerFactory(12, ownerProducer);
        // NONE means no locking, so the lazy must be read from one thread only, in practice the
        // main thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerFactory);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VisibilityViewModel.class);
        ViewModelProviderFactory storeProducer = new ViewModelProviderFactory(lazy, 12);
        ProviderFunction factoryProducer = new ProviderFunction(7, this, lazy);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
        itemTouchListener = new GalleryItemTouchListener(this);
    }

    /**
     * Writes only when the value differs, so observers are not notified for a value they already
     * have. isVisible must already hold a Boolean, because unboxing a null value throws.
     */
    public final void setSelectionEnabled(boolean z) {
        MutableLiveData visibleState = ((VisibilityViewModel) this.viewModel.getValue()).isVisible;
        if (((Boolean) visibleState.getValue()).booleanValue() != z) {
            visibleState.setValue(z);
        }
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment fragment) {
        // getViewLifecycleOwner throws if no view exists, so the presenter can only be built once
        // the view has been created.
        return new SelectImagePresenter(this, getViewLifecycleOwner());
    }

    @Override
    public final void onDestroyView() {
        ((LayoutFragementSelectImageBinding) binding).rvGallery.removeAllViews();
        super.onDestroyView();
        // A diff still running is cancelled when the view goes.
        AsyncTask2 diffHelper = this.diffHelper;
        if (diffHelper != null) {
            diffHelper.cancel();
        }
        // A nested picker that showed a loader pops the back stack to LoadingFragment as its view
        // goes.
        if (getParentFragment() != null && modelLoadingFragment != null) {
            AppUtils3.popBackStackToFragment(host, LoadingFragment.class);
        }
    }

    /**
     * On large screens returns 6 in landscape and 5 otherwise; on other screens DensityUtils
     * derives the count from column. For example, a large screen rotated to landscape yields 6.
     */
    public final int getSpanCount() {
        ContextWrapper mContext = this.localeContext;
        boolean z = DensityUtils.isLargeScreen(mContext, DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(localeContext));
        Context mContext2 = this.localeContext;
        if (z) {
            if (mContext2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 6;
            }
            return 5;
        }
        return DensityUtils.getVisibleItemCount(mContext2, this.column);
    }

    /** Whether the grid is on screen and can take UI work now. */
    public final boolean isUiActive() {
        return isAdded() && isResumed() && getView() != null;
    }

    /**
     * Pulses the preview hint bubble once: hintAnimated makes it run at most once, and only while
     * the bound hint bubble is the given view and is visible.
     */
    public final void pulsePreviewHint(View view) {
        // Besides the javadoc's conditions, the grid must be added, resumed and have a view.
        if (binding != null && view == binding.previewHintBubble && isUiActive() && view.isShown() && !hintAnimated) {
            hintAnimated = true;
            // Scales from 1.0 to 1.2 around the view's centre over 260 ms. It reverses once, so
            // the bubble returns to its size after 520 ms. The alpha runs 1.0 to 0.8 and back on
            // the same timing.
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(260L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(1);
            AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.8f);
            animation2.setDuration(260L);
            animation2.setRepeatMode(Animation.REVERSE);
            animation2.setRepeatCount(1);
            // true makes both animations share one interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation);
            animationSet.addAnimation(animation2);
            view.startAnimation(animationSet);
        }
    }

    /**
     * Queues PreviewHintTask, built with 1 rather than the 0 that checkPreviewHint uses, through
     * runWhenResumed. It runs after a failed model load, an abandoned pick and a back press while
     * loading.
     */
    public final void runAfterLayout() {
        PreviewHintTask previewHintTask = new PreviewHintTask(this, 1);
        runWhenResumed(previewHintTask);
    }

    // Inserts the camera entry at the top unless it is already there.
    public static void addCameraItem(ArrayList list) {
        boolean z = false;
        // Only the first element is checked, and an empty list always gets the entry. [a, b]
        // becomes [camera, a, b], while [camera, a] stays as it is.
        if (!list.isEmpty()) {
            SortableItem mediaItem = (SortableItem) list.get(0);
            if (mediaItem.isCamera) {
                z = true;
            }
        }
        if (!z) {
            SortableItem di = new SortableItem();
            di.isCamera = true;
            list.add(0, di);
        }
    }

    /**
     * Wraps an outside path in a SortableItem and routes it as a tap would. Types 5 and 8 go
     * through onImageClicked; the rest go through openSelectedImage. For jump type 43, an image
     * outside the UHD bounds is refused with a toast before any routing.
     */
    public final void onImagePicked(String path, boolean isVideo) {
        SortableItem mItem = new SortableItem();
        ImageSize imageSize = ImageUtils.getImageSize(this.localeContext, path);
        // When the size can't be read, width and height keep SortableItem's defaults.
        // onImageClicked reads the size again for items that are not dirty and have no positive
        // size.
        if (imageSize != null) {
            mItem.width = imageSize.width;
            mItem.height = imageSize.height;
            if (this.autoJumpType == 43 &&
                AiUpscalerMode.UHD.INSTANCE.isOutSide(mItem.width, mItem.height)) {
                    CommonUtils.showCenterToast(
                        0,
                        this.localeContext.getString(R.string.tip_upscale_image_too_large)
                    );
                return;
            }
        }
        mItem.path = path;
        if (isVideo) {
            // A video is opened at once when the view exists. Otherwise the task is kept until
            // onViewCreated runs it and clears it, once the list exists.
            Runnable pickTask = () -> {
                if (pickType == 5 || pickType == 8) {
                    // -1 because the item has no grid position.
                    onImageClicked(mItem, -1);
                } else {
                    openSelectedImage(mItem);
                }
            };
            if (getView() != null) {
                pickTask.run();
            } else {
                this.resumeTask = pickTask;
            }
        } else {
            // An image is routed at once, whether or not the view exists.
            int mPickType = this.pickType;
            if (mPickType == 5 || mPickType == 8) {
                onImageClicked(mItem, -1);
            } else {
                openSelectedImage(mItem);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the scroll position on pause, so updateImageList can restore it the next time the
        // list is filled from empty.
        saveScrollPosition();
    }

    public final void showBackFragment() {
        // When the host registers a SelectImageFragment, it is closed through
        // FileDownloader.closeFragment. Otherwise a nested picker pops any loader and then the
        // back stack up to its parent's class. A picker with no parent does nothing.
        if (getActivity() != null && ClassHelper.hasFragment(host, SelectImageFragment.class)) {
            if (centerX < 0) {
                centerX = DensityUtils.getScreenWidth(localeContext) / 2;
                centerY = DensityUtils.getScreenHeight(localeContext) / 2;
            }
            FileDownloader.closeFragment(host, SelectImageFragment.class, centerX, centerY);
        } else {
            if (getParentFragment() == null) {
                return;
            }
            if (modelLoadingFragment != null) {
                AppUtils3.popBackStackToFragment(host, LoadingFragment.class);
            }
            Class cls = getParentFragment().getClass();
            AppUtils3.popBackStackToFragment(host, cls);
        }
    }

    /**
     * Targets ImageEditActivity by default. It targets ToolsEditActivity when autoJumpType has a
     * ToolsConfig that is not a hair page. GalleryType is copied only when arguments exist, and
     * the face flag is always added.
     */
    public final Intent createEditIntent() {
        Intent intent = new Intent();
        intent.setClass(localeContext, ImageEditActivity.class);
        ToolsConfig config = ToolsConfig.findConfigBytType(autoJumpType);
        if (config != null && !ToolsConfig.isHairPage(config)) {
            intent.setClass(localeContext, ToolsEditActivity.class);
        }
        if (getArguments() != null) {
            intent.putExtra("GalleryType", getArguments().getInt("GalleryType"));
        }
        intent.putExtra("Key.Image.Detect.Face", faceBeautify);
        return intent;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back from the editor clears the launch guard, so a new pick can open.
        isLaunching = false;
        checkPreviewHint();
    }

    public final void setupRecyclerView() {
        for (int i = 0; i < ((LayoutFragementSelectImageBinding) binding).rvGallery.getItemDecorationCount(); i++) {
            ((LayoutFragementSelectImageBinding) binding).rvGallery.removeItemDecorationAt(i);
        }
        // The 2 dp gap is converted to pixels. calculateItemWidth then splits the width over
        // spanCount cells with that gap; for instance, at density 3 the gap is 6 px.
        int k = DensityUtils.dpToPx(localeContext, 2.0f);
        int d = ObjectsUtil.calculateItemWidth(localeContext, 0, k, spanCount);

        ((LayoutFragementSelectImageBinding) binding).rvGallery.addItemDecoration(new GridSpacingDecoration(k, k, 0, 0));
        SelectImageAdapter selectImageAdapter = new SelectImageAdapter(localeContext, d, isCenterCrop);
        boolean bool = isCenterCrop;
        // The range notify only fires when the wanted crop mode differs from the one the
        // constructor set.
        if (selectImageAdapter.centerCropMode != bool) {
            selectImageAdapter.centerCropMode = bool;
            selectImageAdapter.notifyItemRangeChanged(0, selectImageAdapter.getItemCount(), SelectImageAdapter.animatedChangeToken);
        }
        selectImageAdapter.maskSelected = isGalleryMode;
        // Upscale marking follows the same jump type 43 as the size checks.
        selectImageAdapter.upscaleEnabled = this.autoJumpType == 43;
        // Data moves from the old adapter to the new one, so a rebuild after rotation keeps the
        // list without reloading.
        if (imageAdapter != null) {
            List data = imageAdapter.getData();
            selectImageAdapter.setData(data);
        }
        imageAdapter = selectImageAdapter;
        imageAdapter.registerAdapterDataObserver(new AdapterObserver(1, this));
        SelectImageAdapter mAdapter = imageAdapter;
        int mType = this.pickType;
        // Types 5, 8 and 9 get the simple cell mode; other types do not.
        mAdapter.simpleMode = mType == 5 || mType == 8 || mType == 9;

        // The old helper's scroll listener is detached first, so listeners do not pile up on the
        // same RecyclerView across rebuilds.
        if (galleryHelper != null) {
            GalleryHelper oldHelper = galleryHelper;
            oldHelper.recyclerView.removeOnScrollListener(oldHelper.scrollListener);
        }
        LayoutFragementSelectImageBinding viewBinding = (LayoutFragementSelectImageBinding) binding;
        RecyclerView rvGallery = viewBinding.rvGallery;
        AppCompatImageView reset = viewBinding.reset;
        // The new helper listens to the grid's scrolling and to touches on the reset button.
        galleryHelper = new GalleryHelper(localeContext, rvGallery, reset, spanCount);
        GalleryHelper helper = galleryHelper;
        ScrollListener scrollListener = new ScrollListener(4, helper);
        helper.scrollListener = scrollListener;
        rvGallery.addOnScrollListener(scrollListener);
        reset.setOnTouchListener(helper);

        ((LayoutFragementSelectImageBinding) binding).rvGallery.setAdapter(imageAdapter);
        ((LayoutFragementSelectImageBinding) binding).rvGallery.setItemAnimator(null);
        // Removing before adding keeps the shared listener from being attached twice when the grid
        // is rebuilt.
        binding.rvGallery.removeOnItemTouchListener(itemTouchListener);
        ((LayoutFragementSelectImageBinding) binding).rvGallery.addOnItemTouchListener(itemTouchListener);

        // A fresh layout manager with the current spanCount replaces the old one on every rebuild.
        layoutManager = new SelectImageFragment$3(this, localeContext, spanCount);
        ((LayoutFragementSelectImageBinding) binding).rvGallery.setLayoutManager(layoutManager);

        // A folder that loadDirectory delivered before the view existed is loaded here, into the
        // new adapter.
        if (this.directory != null) {
            if (directory.items != null) {
                updateImageList(directory);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved only when selectPaths exists. The keys must match the ones
        // onViewCreated reads back.
        if (selectPaths != null) {
            outState.putStringArrayList("mSelectPaths", selectPaths);
            outState.putBoolean("mIsSameple", isSample);
        }
    }

    /**
     * Sends collageList when set, otherwise spData. The flag is true after an add and false after
     * a remove.
     */
    public final void notifyCollageChanged(boolean z) {
        if (this.collageUpdater != null) {
            List localStitchItems = this.collageList;
            if (localStitchItems != null) {
                collageUpdater.onItemsLoaded(localStitchItems, z);
            } else {
                List spList = this.spData;
                if (spList != null) {
                    collageUpdater.onItemsLoaded(spList, z);
                }
            }
        }
    }

    /**
     * Posts the imported uri with the current pickType. Type 9 then stays. When
     * Key.Pick.Image.path was given, the grid clears its own selection and stays; any other type
     * leaves through showBackFragment.
     */
    public final void onImageImported(ImageImportEvent imageImportEvent) {
        ImageSelectedEvent selectedEvent = new ImageSelectedEvent(imageImportEvent.uri, this.pickType);
        AppEventBus.getInstance().getClass();
        AppEventBus.post(selectedEvent);
        if (this.pickType == 9) {
            return;
        }
        if (getArguments() != null && getArguments().getString("Key.Pick.Image.path") != null) {
            imageAdapter.setCurrentPath("");
            imageAdapter.setSelectedPosition(-1);
            return;
        }
        showBackFragment();
    }

    /**
     * Continues a pick that waited for models. A pending camera pick launches ModelCheckCoroutine
     * on success, or is dropped with a network toast on failure. Otherwise, pending paths with a
     * visible loader launch ModelCheckAction on success or show the toast on failure. The toast is
     * skipped while the fragment is being removed.
     */
    public final void onModelLoadFinished(boolean success) {
        if (this.isCameraPending) {
            if (success) {
                SelectImagePresenter selectPresenter = (SelectImagePresenter) this.presenter;
                int jumpType = this.autoJumpType;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(selectPresenter.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelCheckCoroutine(selectPresenter, jumpType));
            } else {
                this.isCameraPending = false;
                runAfterLayout();
                if (!isRemoving()) {
                    CommonUtils.showCenterToast(0, this.localeContext.getString(R.string.open_network));
                }
            }
        } else {
            ArrayList list = this.selectPaths;
            // With no pending paths there is nothing to continue.
            if (list == null || list.isEmpty()) {

            } else if (modelLoadingFragment != null && modelLoadingFragment.isVisible()) {
                if (success) {
                    Intent intent = createEditIntent();
                    SelectImagePresenter sendForward = (SelectImagePresenter) this.presenter;
                    int jumpType = this.autoJumpType;
                    ArrayList paths = this.selectPaths;
                    sendForward.getClass();
                    paths.getClass();
                    // ModelCheckAction gets a freshly built edit intent together with the saved
                    // paths and jump type.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sendForward.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelCheckAction(sendForward, jumpType, intent, paths, null));
                    return;
                }
                runAfterLayout();
                if (!isRemoving()) {
                    CommonUtils.showCenterToast(0, localeContext.getString(R.string.open_network));
                }
                return;
            }
            // Reached when paths exist but the loader is absent or hidden; the pick is dropped and
            // the launch guard cleared.
            Logger2.debug("SelectImageFragment", "onLoadFaceBeautyModleFinish ");
            runAfterLayout();
            isLaunching = false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // column is read before spanCount is recomputed, so its default is the initial 4.
            column = getArguments().getInt("Key.Imagewall.Column", spanCount);
            spanCount = getSpanCount();
            autoJumpType = getArguments().getInt("Key.Image.Auto.Jump", -1);
            autoJumpGroupId = getArguments().getString("Key.Image.Auto.Jump.GroupId");
            faceBeautify = getArguments().getBoolean("Key.Image.Detect.Face", false);
            getArguments().getString("Key.Imagewall.Directory.Path", "");
            pickType = getArguments().getInt("Key.Pick.Image.Type", 0);
            mMediaType = getArguments().getInt("GalleryMediaType", 0);
            isGalleryMode = getArguments().getBoolean("KEY_Is_Gallery", false);
            getArguments().getBoolean("KEY_sameAsPre", false);
        }
        // Restores a pick that was waiting for models when the fragment was recreated.
        if (savedInstanceState != null) {
            selectPaths = savedInstanceState.getStringArrayList("mSelectPaths");
            isSample = savedInstanceState.getBoolean("mIsSameple");
        }
        // Center crop defaults to true when the preference has never been stored.
        isCenterCrop = Preferences.getBoolean("IsCenterCrop", true);
        setupRecyclerView();
        // Runs after setupRecyclerView, so a video picked before the view existed finds the
        // adapter; it is cleared so it runs only once.
        Runnable dispatchRunnable5 = resumeTask;
        if (dispatchRunnable5 != null) {
            dispatchRunnable5.run();
            resumeTask = null;
        }
    }

    /**
     * A MainActivity host stores the pending jump type and group id and then asks for the camera
     * with code 35. An ImageEditActivity host records the pick type and opens the camera once the
     * permissions are granted. Otherwise it requests them with code 1. Other hosts do nothing.
     */
    public final void openCamera() {
        isCameraPending = false;
        AppCompatActivity hostActivity = host;
        if (hostActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) hostActivity;
            int autoJumpType = this.autoJumpType;
            String groupId = this.autoJumpGroupId;
            mainActivity.pendingAutoJump = true;
            mainActivity.pendingAutoJumpType = autoJumpType;
            mainActivity.pendingAutoJumpGroupId = groupId;
            mainActivity.requestCamera(35);
        } else {
            if (hostActivity instanceof ImageEditActivity) {
                ImageEditActivity editActivity = (ImageEditActivity) hostActivity;
                editActivity.cameraSelectType = this.pickType;
                editActivity.cameraPending = true;
                String[] permissions = PermissionUtils.cameraPermissions;
                if (AudioUtils.hasPermissions(editActivity, permissions)) {
                    editActivity.openCamera();
                } else {
                    AudioUtils.requestPermissionsIfNeeded(editActivity, 1, permissions);
                }
            }
        }
    }

    /**
     * Only types 0, 5, 8 and 4 store here; the first visible position goes to labelCache and that
     * row's top offset to thumbCache, under mMediaType. For example, position 12 at top -40 is
     * later restored as 12 with offset -40. layoutManager must already exist.
     */
    public final void saveScrollPosition() {
        int mPickType = this.pickType;
        if (mPickType != 0 && mPickType != 5 && mPickType != 8 && mPickType != 4) {
            return;
        }
        int findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        AppUtils4.labelCache.put(mMediaType, findFirstVisibleItemPosition);
        View findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition);
        if (findViewByPosition != null) {
            AppUtils4.thumbCache.put(mMediaType, findViewByPosition.getTop());
        }
    }

    /**
     * Posting to the grid runs the check after the pending layout pass, when the hint bubble has
     * its final state.
     */
    public final void checkPreviewHint() {
        if (binding != null) {
            PreviewHintTask previewHintTask = new PreviewHintTask(this, 0);
            ((LayoutFragementSelectImageBinding) binding).rvGallery.post(previewHintTask);
        }
    }

    public final void restoreScrollPosition(int i, int i16, List list) {
        // Out-of-range positions are ignored, including the cached default -1. Position 12 against
        // a list of 10 does nothing.
        if (i > -1 && i < list.size()) {
            layoutManager.scrollToPositionWithOffset(i, i16);
        }
    }

    /**
     * A null item gives the not-found toast. The camera entry launches ImageLoadCoroutine, after a
     * collage cap check for type 9 in ImageEditActivity. An enabled item starts the storage
     * permission flow. Any other item is checked for a readable size, a valid path and its size
     * limits, and is then routed by pickType.
     */
    public final void onImageClicked(SortableItem info, int position) {
        if (info == null) {
            CommonUtils.showCenterToast(
                    0, this.localeContext.getString(R.string.original_image_not_found));
            return;
        }
        if (info.isCamera) {
            Analytics.logEvent(this.localeContext, "SelectPageClick", "Camera");
            // In collage mode of an ImageEditActivity host, the camera is refused once the collage
            // already holds maxCollageCount items.
            if (this.pickType == 9
                    && this.host instanceof ImageEditActivity) {
                ImageEditActivity host = (ImageEditActivity) this.host;
                if (((AiImagePresenter) host.presenter).isCollageMode()) {
                    int size = ((AiImagePresenter) host.presenter).getCollageItems().size();
                    int i = ObjectsUtil.maxCollageCount;
                    if (size >= i) {
                        CommonUtils.showCenterToast(
                            0,
                            this.localeContext.getString(R.string.collage_max_count, i)
                        );
                        return;
                    }
                }
            }
            SelectImagePresenter selectPresenter =
                    (SelectImagePresenter) this.presenter;
            int jumpType = this.autoJumpType;
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(selectPresenter.scope),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new ImageLoadCoroutine(selectPresenter, jumpType));
            return;
        }
        Analytics.logEvent(this.localeContext, "SelectPageClick", "Recent");
        // An enabled item counts like an empty list in updateImageList, and a tap on it goes to
        // the parent fragment's storage permission flow instead of a file.
        if (info.enabled) {
            Fragment currentFragment = this.getParentFragment();
            if (currentFragment != null) {
                String[] albumPermissions = PermissionUtils.storagePermissions;
                Context context = currentFragment.requireContext();
                if (AudioUtils.hasPermissions(context, albumPermissions)) {
                    // With permissions already held, request code 3 is delivered straight to the
                    // parent's annotated handlers. Each result is 0, which is
                    // PackageManager.PERMISSION_GRANTED.
                    int[] grantResults = new int[albumPermissions.length];
                    for (int index = 0; index < albumPermissions.length; index++) {
                        grantResults[index] = 0;
                    }
                    AudioUtils.bindAnnotatedMethods(3, albumPermissions, grantResults, currentFragment);
                    return;
                }

                // The request code 3 is routed back to the parent fragment's permission result;
                // a parent that is not attached throws IllegalStateException.
                currentFragment.requestPermissions(albumPermissions, 3);
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Dirty items skip this step. Other items read their size once, on the first tap that
        // finds no positive size, and keep it on the item.
        if (!info.dirty && (info.width <= 0 || info.height <= 0)) {
            ImageSize imageSize =
                    ImageUtils.getImageSize(this.localeContext, info.path);
            Logger2.debug(
                    "SelectImageFragment",
                    " getSize" + (System.currentTimeMillis() - currentTimeMillis));
            if (imageSize == null) {
                CommonUtils.showCenterToast(
                    0, this.localeContext.getString(R.string.load_file_error));
                return;
            }
            info.width = imageSize.width;
            info.height = imageSize.height;
        }
        if (CommonUtilsKt.isValidFilePath(info.path)) {
            if (this.autoJumpType == 43
                    && AiUpscalerMode.UHD.INSTANCE.isOutSide(info.width, info.height)) {
                CommonUtils.showCenterToast(
                        0,
                        this.localeContext.getString(R.string.tip_upscale_image_too_large));
                return;
            }
            // The longer side is checked against the config's upper bound and the shorter side
            // against its lower bound. With a range of 256 to 3000, a 4000x3000 image fails as too
            // big and a 1000x200 image fails as too small.
            if (!info.dirty) {
                int mWidth = Math.max(info.width, info.height);
                int height = Math.min(info.width, info.height);
                ToolsConfig toolsConfig =
                        ToolsConfig.findConfigBytType(this.autoJumpType);
                if (toolsConfig != null) {
                    Range<Integer> range =
                            toolsConfig.getSupportImageSize();
                    if (mWidth > ((Number) range.getUpper()).intValue()) {
                        CommonUtils.showCenterToast(
                                0,
                                this.localeContext.getString(
                                        R.string.common_image_size_too_big));
                        return;
                    }
                    if (height < ((Number) range.getLower()).intValue()) {
                        CommonUtils.showCenterToast(
                                0, this.localeContext.getString(R.string.common_image_size_too_small)
                        );
                        return;
                    }
                }
            }
            Logger2.debug("SelectImageFragment", "file.getPath() " + info.path);
            int i = this.pickType;
            if (i == 5) {
                toggleCollageItem(position, info.path, true);
                return;
            } else if (i == 8) {
                toggleStitchItem(position, info.path, true);
                return;
            } else if (i == 0) {
                ((LayoutFragementSelectImageBinding) binding).rvGallery.getScrollY();
                saveScrollPosition();
                openSelectedImage(info);
                return;
            }
            String str = info.path;
            // Types 0, 5 and 8 have already returned, so z is true only for type 4 here.
            boolean z = false;
            if (i == 0
                    || i == 5
                    || i == 8
                    || i == 4) {
                z = true;
            }
            if (!z) {
                // Types outside the media-type caches keep their position in
                // AppUtils4.cachedMemoryMb and cachedState. updateImageList restores from those
                // same fields for such types.
                int firstVisiblePosition = AppUtils4.cachedMemoryMb = layoutManager.findFirstVisibleItemPosition();
                View findViewByPosition = layoutManager.findViewByPosition(firstVisiblePosition);
                if (findViewByPosition != null) {
                    AppUtils4.cachedState = findViewByPosition.getTop();
                }
            }
            // With Key.Pick.Image.path given, a tap toggles a selection in place. Tapping the
            // selected path again clears it and posts a null uri, while another path is selected
            // and posted as a file uri; the fragment stays.
            if (getArguments() != null && getArguments().getString("Key.Pick.Image.path") != null) {
                String selectedPath = imageAdapter.selectedPath;
                boolean equals = TextUtils.equals(selectedPath, str);
                if (equals) {
                    imageAdapter.setCurrentPath("");
                    imageAdapter.setSelectedPosition(-1);
                    ImageSelectedEvent selectedEvent = new ImageSelectedEvent(null, this.pickType);
                    AppEventBus.getInstance().getClass();
                    AppEventBus.post(selectedEvent);
                } else {
                    imageAdapter.setCurrentPath(str);
                    imageAdapter.setSelectedPosition(position);
                    Uri uriPathToFileUri = MediaMetadataUtils.pathToFileUri(str);
                    ImageSelectedEvent selectedEvent = new ImageSelectedEvent(uriPathToFileUri, this.pickType);
                    AppEventBus.getInstance().getClass();
                    AppEventBus.post(selectedEvent);
                }
                this.mManualRequest = false;
                return;
            }
            Uri uriPathToFileUri = MediaMetadataUtils.pathToFileUri(str);
            ImageSelectedEvent selectedEvent = new ImageSelectedEvent(uriPathToFileUri, this.pickType);
            if (z) {
                saveScrollPosition();
            }
            // The grid leaves before the event is posted, except for type 9, which stays.
            if (this.pickType != 9) {
                showBackFragment();
            }
            AppEventBus.getInstance().getClass();
            AppEventBus.post(selectedEvent);
            return;
        } else {
            CommonUtils.showCenterToast(
                    0, this.localeContext.getString(R.string.original_image_not_found)
            );
            return;
        }
    }

    /**
     * Adding appends a GridImageItem stamped with elapsedRealtimeNanos while the list is below the
     * cap. For instance, with a cap of 9 a tenth pick only shows a toast. Removing scans from the
     * end and drops just the last entry with the path, then lets the presenter shift its selected
     * index. collageList must not be null.
     */
    public final void toggleCollageItem(int i, String str, boolean z) {
        List list = this.collageList;
        if (z) {
            int maxCount = ObjectsUtil.maxCollageCount;
            if (list.size() < maxCount) {
                imageAdapter.updateSelection(str, true);
                GridImageItem gridImageItem = new GridImageItem(this.localeContext);
                gridImageItem.imagePath = str;
                gridImageItem.itemId = SystemClock.elapsedRealtimeNanos();
                this.collageList.add(gridImageItem);
                saveScrollPosition();
                notifyCollageChanged(true);
                imageAdapter.notifyItemChanged(i);
                return;
            } else {
                CommonUtils.showCenterToast(
                        0,
                        this.localeContext.getString(
                                R.string.collage_max_count, Integer.valueOf(maxCount)
                        )
                );
                return;
            }
        } else {
            int size = list.size() - 1;
            while (size >= 0) {
                GridImageItem gridImageItem = (GridImageItem) this.collageList.get(size);
                if (!TextUtils.equals(gridImageItem.imagePath, str)) {
                    size--;
                    continue;
                }
                if ((GridImageItem) this.collageList.remove(size) != null) {
                    SelectImagePresenter selectPresenter =
                            (SelectImagePresenter) this.presenter;
                    selectPresenter.adjustSelectedIndexAfterRemoval(size);
                    imageAdapter.updateSelection(str, false);
                }
                break;
            }
            // The collage update and cell refresh run even when no entry matched.
            notifyCollageChanged(false);
            imageAdapter.notifyItemChanged(i);
        }
    }

    /**
     * Works like toggleCollageItem over spData. Each pick becomes a selected EditableSticker named
     * by its path, with a local type of 2.
     */
    public final void toggleStitchItem(int i, String str, boolean addToList) {
        List list = this.spData;
        if (addToList) {
            if (list.size() < ObjectsUtil.maxCollageCount) {
                imageAdapter.updateSelection(str, true);
                EditableSticker sticker = new EditableSticker();
                sticker.selected = true;
                sticker.mBoundId = System.nanoTime();
                sticker.name = str;
                sticker.createTime = SystemClock.elapsedRealtimeNanos();
                ContextServiceProvider provider = com.bravonex.pridavio.AppApplication.defaultSettings;
                // Multiplying before dividing keeps the integer result: a 1080x2400 display gives
                // 720x1600, whereas 2 / 3 alone would be 0.
                sticker.mDealContainerWidth = provider.context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
                sticker.mDealContainerHeight = provider.context.getResources().getDisplayMetrics().heightPixels * 2 / 3;
                sticker.mLocalType = 2;
                this.spData.add(sticker);
                saveScrollPosition();
                notifyCollageChanged(true);
                imageAdapter.notifyItemChanged(i);
            } else {
                CommonUtils.showCenterToast(
                        0, this.localeContext.getString(R.string.collage_max_count, Integer.valueOf(9))
                );
            }
        } else {
            int size = list.size() - 1;
            while (size >= 0) {
                EditableSticker sticker = (EditableSticker) this.spData.get(size);
                if (!TextUtils.equals(sticker.name, str)) {
                    size--;
                    continue;
                }
                if ((EditableSticker) this.spData.remove(size) != null) {
                    SelectImagePresenter selectPresenter = (SelectImagePresenter) this.presenter;
                    selectPresenter.adjustSelectedIndexAfterRemoval(size);
                    imageAdapter.updateSelection(str, false);
                }
                break;
            }
            notifyCollageChanged(false);
            imageAdapter.notifyItemChanged(i);
        }
    }

    /**
     * The Portrait folder loads through the presenter only when the face models are present, then
     * scrolls to the top; without models only the directory field changes. Any other folder
     * cancels the presenter's job and fills the adapter directly when it is empty, otherwise
     * through a diff. Unlike updateImageList, folder.items go in as they are, without a camera
     * entry.
     */
    public final void setDirectoryAndScroll(FolderItem directory) {
        this.directory = directory;

        if (TextUtils.equals(directory.id, "Portrait")) {
            // blockingGet waits on the calling thread until the model check yields its result.
            boolean modelsAvailable = (Boolean) ModelUtils.faceModels(this.localeContext).blockingGet();

            Logger2.log(
                    4,
                    "SelectImageFragment",
                    "setDataAndScroll2Top: modelsAvailable = " + modelsAvailable);
            if (modelsAvailable) {
                ((SelectImagePresenter) this.presenter).startLoading(directory);
                ((LayoutFragementSelectImageBinding) this.binding).rvGallery.scrollToPosition(0);
            }
        } else {
            Job job = ((SelectImagePresenter) this.presenter).job;
            if (job != null) {
                job.cancel(null);
            }
            List<SortableItem> list = this.imageAdapter.getData();
            ArrayList mediaList = directory.items;
            if (list.isEmpty()) {
                imageAdapter.setNewData(mediaList);
            } else {
                this.diffHelper = new AsyncTask2(imageAdapter);
                this.diffHelper.execute(new List[]{list, mediaList});
            }
            ((LayoutFragementSelectImageBinding) this.binding).rvGallery.scrollToPosition(0);
        }
    }

    /**
     * Stores the folder and the collage list. The list is refreshed now only when the view,
     * adapter and a non-empty folder all exist; otherwise setupRecyclerView picks the folder up
     * later.
     */
    public final void loadDirectory(FolderItem directory, List collageList) {
        this.directory = directory;
        this.collageList = collageList;
        if (this.binding != null
                && ((LayoutFragementSelectImageBinding) this.binding).rvGallery.getAdapter() != null) {
            FolderItem currentDirectory = this.directory;
            if (currentDirectory != null && currentDirectory.items != null) {
                ArrayList mediaList = currentDirectory.items;
                if (mediaList.size() != 0) {
                    updateImageList(directory);
                }
            }
        }
    }

    /**
     * First brings the selection source up to date: type 9 reads it from the shared container, and
     * other types use collageList, else spData. Then the grid is shown for a non-empty folder. A
     * Portrait folder waits on the face models, showing the empty layout without them. Any other
     * folder gets a copy with the camera entry, set directly or through a diff.
     */
    public final void updateImageList(FolderItem folder) {
        if (this.pickType == 9) {
            updateAdapterSelection(null, null);
        } else if (this.collageList != null) {
            this.imageAdapter.setSourceItems(this.collageList);
            this.imageAdapter.notifyDataSetChanged();
        } else {
            this.imageAdapter.setSourceItems(this.spData);
            this.imageAdapter.notifyDataSetChanged();
        }
        if (!folder.items.isEmpty()) {
            ((LayoutFragementSelectImageBinding) this.binding).rvGallery.setVisibility(View.VISIBLE);
        }
        Logger2.debug("ccc", " startPortraitDetect ");
        Logger2.log(
                4,
                "SelectImageFragment",
                "startPortraitDetect: directory.getId() = " + folder.id);
        if (TextUtils.equals(folder.id, "Portrait")) {
            boolean booleanValue = (Boolean) ModelUtils.faceModels(this.localeContext).blockingGet();
            Logger2.log(
                    4,
                    "SelectImageFragment",
                    "updateImageList: modelsAvailable = " + booleanValue);
            if (booleanValue) {
                ((SelectImagePresenter) this.presenter).startLoading(folder);
            } else {
                ((LayoutFragementSelectImageBinding) this.binding).layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            ArrayList mediaList = folder.items;
            // The empty layout shows for no items or for a lone enabled item. With two items or
            // more it is INVISIBLE, which keeps its layout space.
            boolean z = mediaList.size() == 0 || (mediaList.size() == 1 && ((SortableItem) mediaList.get(0)).enabled);
            View emptyView = ((LayoutFragementSelectImageBinding) this.binding)
                    .layoutEmpty.getRoot();
            int emptyVisibility = z ?
                    View.VISIBLE :
                    View.INVISIBLE
            ;
            emptyView.setVisibility(emptyVisibility);
            List currentData = imageAdapter.getData();
            ArrayList newData =
                    new ArrayList<>(folder.items);
            // A copy gets the camera entry, so folder.items itself is not changed.
            addCameraItem(newData);
            // Scroll is restored only on the first fill; later changes go through the diff and
            // keep the current position.
            if (currentData.isEmpty()) {
                imageAdapter.setNewData(newData);

                int type = this.pickType;
                if (type == 0 || type == 5
                        || type == 8 || type == 4) {
                    restoreScrollPosition(
                            (Integer) AppUtils4.labelCache.get(mMediaType, Integer.valueOf(-1)),
                            (Integer) AppUtils4.thumbCache.get(mMediaType, Integer.valueOf(0)),
                            mediaList);
                } else {
                    restoreScrollPosition(AppUtils4.cachedMemoryMb, AppUtils4.cachedState,
                            mediaList);
                }
            } else {
                this.diffHelper = new AsyncTask2(imageAdapter);
                this.diffHelper.execute(new List[]{currentData, newData});
            }
        }
        Logger2.debug("SelectImageFragment", " setImageWallData ");
    }

    public final void showModelDownloadFragment(long totallength, ArrayList models) {
        try {
            LoadingFragment loadingFragment = this.modelLoadingFragment;
            // removeFragmentByClass is called only when a loader exists and is not being removed.
            // If it returns true, that instance's totalProgress is updated instead of a new loader
            // being added to full_fragment_container.
            if (loadingFragment == null || loadingFragment.isRemoving() || !AppUtils3.removeFragmentByClass(this.host, LoadingFragment.class)) {
                Bundle bundle = new Bundle();
                bundle.putLong("Key_DownLoad_TotalProgress", totallength);
                bundle.putBoolean("simulated_model_progress", true);
                bundle.putStringArrayList("loading_model_names", models);
                this.modelLoadingFragment = (LoadingFragment)
                        AppUtils3.addFragment(this.host, LoadingFragment.class,
                        R.id.full_fragment_container,
                        bundle, true, false);

            } else {
                modelLoadingFragment.totalProgress = totallength;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens one item as a single-path list, guarded by isLaunching. Tools with a ToolsConfig check
     * the aspect ratio and may switch to ToolsEditActivity. Jump types 30, 33, 50 (without config)
     * and 46, 47, 48, 31 hand over to the presenter and return, so the guard stays set until
     * onResume or onModelLoadFinished. Everything else starts the editor once resumed.
     */
    public final void openSelectedImage(SortableItem info) {
        if (info != null) {
            ArrayList list = new ArrayList();
            list.add(info.path);
            if (!this.isLaunching) {
                this.isLaunching = true;
                // The default undo history is emptied before a new edit begins.
                BackForwardManager.getOrCreateInstance(this.localeContext, "default").clear();
                Intent intent = createEditIntent();
                ToolsConfig config =
                        ToolsConfig.findConfigBytType(this.autoJumpType);
                if (config != null) {
                    if (!info.dirty) {
                        SelectImagePresenter selectPresenter =
                                (SelectImagePresenter) this.presenter;
                        int width = info.width;
                        int height = info.height;
                        selectPresenter.getClass();
                        // An unknown size counts as an unsupported ratio.
                        if (width > 0 && height > 0
                                ? !config.getSupportImageRatio().contains(Float.valueOf(width * 1.0F / height))
                                : true) {
                            CommonUtils.showCenterToast(
                                    0,
                                    this.localeContext.getString(R.string.stitch_photo_ratio_tip)
                            );
                            this.isLaunching = false;
                            return;
                        }
                    }
                    if (!ToolsConfig.isHairPage(config)) {
                        intent.setClass(this.localeContext, ToolsEditActivity.class);
                    }
                    this.isSample = info.dirty;
                } else {
                    int autoJumpType = this.autoJumpType;
                    if (autoJumpType == 30) {
                        // Type 30 keeps the item's dirty flag as isSample, while 33 and 50 force
                        // it to false.
                        this.selectPaths = (ArrayList) list;
                        this.isSample = info.dirty;
                        SelectImagePresenter presenter = (SelectImagePresenter) this.presenter;
                        presenter.getClass();
                        presenter.handleActivityResult(
                                30, intent, list, new ModelPrepareCoroutine(presenter, list, 3)
                        );
                        return;
                    } else if (autoJumpType == 33) {
                        this.selectPaths = (ArrayList) list;
                        this.isSample = false;
                        SelectImagePresenter presenter =
                                (SelectImagePresenter) this.presenter;
                        presenter.getClass();
                        presenter.handleActivityResult(
                                33,
                                intent,
                                list,
                                new ModelPrepareCoroutine(presenter, list, 0)
                        );
                        return;
                    } else if (autoJumpType == 50) {
                        this.selectPaths = (ArrayList) list;
                        this.isSample = false;
                        SelectImagePresenter presenter = (SelectImagePresenter) this.presenter;
                        presenter.getClass();
                        presenter.handleActivityResult(
                                50, intent, list, new ModelPrepareCoroutine(presenter, list, 4)
                        );
                        return;
                    }
                }
                // A video item also carries its details under GallerySelectVideo.
                if (info instanceof TimedRequest) {
                    TimedRequest videoItem = (TimedRequest) info;
                    intent.putExtra("GallerySelectVideo", new VideoFileInfo(videoItem));
                }
                int jumpType = this.autoJumpType;
                // 46 and 48 share one ModelPrepareCoroutine mode, 47 uses another, and 31 runs
                // face detection with the face flag.
                if (jumpType == 46 || jumpType == 48) {
                    this.selectPaths = (ArrayList) list;
                    SelectImagePresenter presenter = (SelectImagePresenter) this.presenter;
                    presenter.getClass();
                    presenter.handleActivityResult(
                            jumpType,
                            intent,
                            list,
                            new ModelPrepareCoroutine(presenter, list, 1)
                    );
                    return;
                } else {
                    if (jumpType == 47) {
                        this.selectPaths = (ArrayList) list;
                        SelectImagePresenter presenter =
                                (SelectImagePresenter) this.presenter;
                        presenter.getClass();
                        presenter.handleActivityResult(
                                47, intent, list, new ModelPrepareCoroutine(presenter, list, 2)
                        );
                        return;
                    } else if (jumpType == 31) {
                        this.selectPaths = (ArrayList) list;
                        SelectImagePresenter presenter =
                                (SelectImagePresenter) this.presenter;
                        boolean detectFace = this.faceBeautify;
                        presenter.getClass();
                        presenter.handleActivityResult(
                                31,
                                intent,
                                list,
                                new DetectFaceCoroutine(detectFace, presenter, list, 1)
                        );
                        return;
                    }
                }
                // The start waits until the fragment is resumed.
                runWhenResumed(() -> startPhotoEdit(intent, list));
            }
        }
    }

    /**
     * Opens the editor on the picked paths, with the jump type, group, face flag and sample flag
     * of this grid.
     */
    public final void startPhotoEdit(Intent intent, ArrayList arrayList) {
        Analytics.logUserAction(localeContext, "EditPage");
        Analytics.logFlowEvent(localeContext, "EditPage");
        intent.putExtra("Key.Edit.File.Paths", arrayList);
        intent.putExtra("Key.Image.Auto.Jump", autoJumpType);
        intent.putExtra("Key.Image.Auto.Jump.GroupId", autoJumpGroupId);
        intent.putExtra("Key.Image.Detect.Face", faceBeautify);
        // Jump type 46 with no group id also opens sub-tab 1.
        if (autoJumpType == 46 && TextUtils.isEmpty(autoJumpGroupId)) {
            intent.putExtra("Key.Image.Auto.Jump.SubTab", 1);
        }
        intent.putExtra("Key.IsSample", isSample);
        // A new ContainerItem replaces the shared current item before startActivity, so
        // it is already in place when the next screen starts.
        ContainerItem containerItem = new ContainerItem(localeContext);
        ServiceState.getInstance(localeContext).primary = containerItem;
        startActivity(intent);
        android.app.Activity activity = host;
        // A host other than MainActivity is finished, using anim_default for both directions, so
        // the picker screen does not remain behind the editor.
        if (!(activity instanceof MainActivity)) {
            activity.finish();
            host.overridePendingTransition(R.anim.anim_default, R.anim.anim_default);
        }
    }

    public final void updateAdapterSelection(String str, List list) {
        int i;
        // Applies only to type 9 with an adapter. A null list is replaced by a copy of the shared
        // container's items, or stays null when there is no container.
        if (pickType == 9 && imageAdapter != null) {
            if (list == null) {
                ContainerItem container = (ContainerItem) ServiceState.getInstance(localeContext).primary;
                if (container == null) {
                    list = null;
                } else {
                    list = new ArrayList(container.mItems);
                }
            }
            imageAdapter.setSourceItems(list);
            if (str == null) {
                i = -1;
            } else {
                i = imageAdapter.indexOfPath(str);
            }
            // A found path refreshes just its cell; a null or unknown path refreshes every cell.
            // For example, a path at index 7 updates only cell 7.
            if (i >= 0) {
                imageAdapter.notifyItemChanged(i);
                return;
            } else {
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The grid is rebuilt only when the count changes, for example from 5 to 6 when a large
        // screen turns to landscape; setupRecyclerView carries the current data over.
        int newSpanCount = getSpanCount();
        if (newSpanCount != spanCount) {
            spanCount = newSpanCount;
            setupRecyclerView();
        }
    }

    /**
     * While the picked photos are checked, the grid is dimmed and takes no taps, so no second
     * pick starts meanwhile.
     */
    public final void showLoading(boolean show) {
        if (this.binding == null) {
            return;
        }
        RecyclerView grid = this.binding.rvGallery;
        // Half alpha marks the grid as busy while the pick is checked.
        grid.setAlpha(show ? 0.5f : 1.0f);
        if (show) {
            grid.addOnItemTouchListener(LOADING_TOUCH_BLOCKER);
        } else {
            grid.removeOnItemTouchListener(LOADING_TOUCH_BLOCKER);
        }
    }

    /** Swallows every touch on the grid while showLoading(true) holds. */
    private static final RecyclerView.OnItemTouchListener LOADING_TOUCH_BLOCKER = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) {
            // Returning true hands every gesture to this listener's onTouchEvent, which does
            // nothing, so no cell sees a tap.
            return true;
        }
    };

    @Override
    public final String getFragmentTag() {
        return "SelectImageFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return LayoutFragementSelectImageBinding.inflate(inflater, container, false);
    }

    @Override
    public final boolean onBackPressed() {
        // While a model loader is visible, back only queues runAfterLayout and is consumed here.
        if (modelLoadingFragment != null && modelLoadingFragment.isVisible()) {
            runAfterLayout();
            return true;
        }
        int i = pickType;
        // Any type other than 0 posts an ImageExitEvent before the base class handles back.
        if (i != 0) {
            AppEventBus eventBus = AppEventBus.getInstance();
            ImageExitEvent exitEvent = new ImageExitEvent();
            eventBus.getClass();
            AppEventBus.post(exitEvent);
        }
        return super.onBackPressed();
    }
}
