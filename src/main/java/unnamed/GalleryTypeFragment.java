/*
 * Shows the device's images as one tabbed ViewPager page per folder, and for pick types 5 and 8
 * adds a strip of the current collage selection above it. onViewCreated reads the arguments and
 * builds the pager, tabs, strip and samples, and the presenter later delivers folders to
 * onFoldersLoaded, which creates or reuses pages. Work that arrives before any page exists (sample
 * images, a picked photo) is parked in pendingImages or pendingAction and replayed there. Type 5
 * keeps its selection in selectedImageInfos and type 8 in selectedImagePaths; both are saved and
 * restored as a list of path strings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.databinding.FragmentGalleryItemBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.CollageImageSelectedAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.SelectImageAdapter;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;
import com.google.android.material.tabs.TabLayoutMediator;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GalleryTypeFragment extends BaseMvpFragment<FragmentGalleryItemBinding, GalleryTypeView, GalleryPresenter> implements GalleryTypeView, View.OnClickListener {
    /**
     * Used as this fragment's log tag and returned as its fragment tag.
     */
    public final String logTag;

    /**
     * Keeps a selected entry when the list holds an item with the same path, or when the path is a
     * valid file; with a null or empty list only the file check counts. For example, a non-empty
     * list plus a valid file path gives true even with no matching item, and an invalid path with
     * an empty list gives false.
     */
    public static boolean containsPath(String key, List<SortableItem> collages) {
        boolean isValidPath = CommonUtilsKt.isValidFilePath(key);
        if (isValidPath) {
            AppApplication.getAppContext();
        }
        if (collages != null && !collages.isEmpty()) {
            for (SortableItem img : collages) {
                if (TextUtils.equals(img.path, key) || isValidPath) {
                    return true;
                }
            }
            return false;
        }
        return isValidPath;
    }
    /**
     * Folder items currently shown as tabs, in the same order as pageFragments.
     */
    public final ArrayList tabItems;
    /**
     * Pages in tab order; index 0 is the first folder, which prependImages and filterSelectedItems
     * treat as the folder holding every item.
     */
    public final ArrayList<SelectImageFragment> pageFragments;
    /**
     * Pages keyed by folder path, so a folder that survives a reload keeps its page object;
     * cleared in onDestroy.
     */
    public final HashMap fragmentCache;
    /**
     * Read from "Key.Image.Auto.Jump"; values 11, 30, 32 and 43 select which bundled sample images
     * are prepended.
     */
    public int autoJumpType = -1;
    /**
     * Read from "Key.Pick.Image.Type"; only 5 and 8 enable the collage strip, selection filtering
     * and state saving.
     */
    public int pickImageType;
    /**
     * Set when the type 8 selection is edited here; on apply it chooses loadGridTextures over
     * simply popping back.
     */
    public boolean needReloadItemsOnChange;
    public ArrayList<GridImageItem> selectedImageInfos;
    public ArrayList<EditableSticker> selectedImagePaths;
    public CollageImageSelectedAdapter collageAdapter;
    public int galleryMediaType = 0;
    public GalleryPagerAdapter pagerAdapter;
    public boolean cleanGridItemList;
    public ItemTouchHelper itemTouchHelper;

    public CenterLayoutManager layoutManager;
    /**
     * Images received before any page existed; a later call replaces an earlier one, and
     * onFoldersLoaded flushes it.
     */
    public List<SortableItem> pendingImages;

    public int tabNormalColor;
    public int tabSelectedColor;

    /**
     * Set from the Android 14 check; when true the gallery loads on every onResume, otherwise once
     * in onViewCreated.
     */
    public boolean permissionGranted;
    /**
     * Set once the user taps the prompt, so later prompt shows keep the animation hidden.
     */
    public boolean permissionPromptDismissed;
    public CollagePanel collagePanel;
    public GalleryItemClickListener itemClickListener;
    /**
     * The pending swap hint post, kept so cancelSwapHint can remove it from the view's queue.
     */
    public TaskRunnable swapHintRunnable;
    /**
     * A single deferred action run by onFoldersLoaded; a newer one overwrites an older one.
     */
    public SwitchTask pendingAction;
    public GalleryHelper galleryHelper;
    public GalleryTypeFragment() {
        this.logTag = "GalleryTypeFragment";
        tabItems = new ArrayList<>();
        pageFragments = new ArrayList<>();
        fragmentCache = new HashMap<>();
    }

    /**
     * Hands a picked file to the page on screen; before pages exist the pick is wrapped in a
     * SwitchTask and replayed by onFoldersLoaded.
     */
    public final void addSelectedPhoto(String imagePath) {
        if (binding == null) return;
        if (pageFragments == null || pageFragments.size() == 0) {
            pendingAction = new SwitchTask(11,this,imagePath, false);
            return;
        }
        int currPos = binding.viewPager.getCurrentItem();
        // The bounds check keeps a stale pager position from indexing past the page list after a
        // reload shrank it.
        if (!pageFragments.isEmpty() && currPos >= 0 && currPos < pageFragments.size()) {
            SelectImageFragment fragment = pageFragments.get(currPos);
            fragment.onImagePicked(imagePath, false);
        }
    }

    /**
     * Denial is only logged; no state or UI changes here.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, ArrayList permissionList) {
        Logger2.log(logTag, " onPermissionsGranted " + permissionList);
    }

    /**
     * One page per folder, the all-items folder first, each named on its tab by the folder. Pages
     * are kept by folder path, so a reload refreshes the pages that stay instead of building them
     * again. A pick or sample images that came before the pages are handed over now.
     */
    public final void onFoldersLoaded(List<FolderItem> folders) {
        // An empty folder list leaves the previous pages in place instead of clearing the pager.
        if (binding == null || folders.isEmpty()) return;
        ArrayList<SelectImageFragment> pages = new ArrayList<>();
        for (FolderItem folder : folders) {
            SelectImageFragment page = (SelectImageFragment) fragmentCache.get(folder.path);
            if (page == null) {
                page = new SelectImageFragment();
                // Each page gets its own copy of this fragment's arguments, so pages cannot change
                // each other's bundle.
                page.setArguments(getArguments() != null ? new Bundle(getArguments()) : new Bundle());
                page.tag = "gallery_folder_" + folder.path;
                fragmentCache.put(folder.path, page);
            }
            // Reassigned on every load, including for cached pages, so each page reports collage
            // changes back to this fragment.
            page.collageUpdater = new ImageEditorHolder(30, this);
            if (pickImageType == 8) {
                // Type 8 pages get the sticker list through spData and no info list; type 5 pages
                // get selectedImageInfos; other types get null.
                page.spData = selectedImagePaths;
                page.loadDirectory(folder, null);
            } else {
                page.loadDirectory(folder, pickImageType == 5 ? selectedImageInfos : null);
            }
            pages.add(page);
        }
        // The tab and page lists are replaced only after every page is built, so both stay the
        // same length and order.
        tabItems.clear();
        tabItems.addAll(folders);
        pageFragments.clear();
        pageFragments.addAll(pages);
        pagerAdapter.setFragments(pages);
        pagerAdapter.notifyDataSetChanged();
        // The field is cleared before prependImages runs; with pages now present it cannot be
        // parked again.
        if (pendingImages != null) {
            List<SortableItem> images = pendingImages;
            pendingImages = null;
            prependImages(images);
        }
        if (pendingAction != null) {
            SwitchTask action = pendingAction;
            pendingAction = null;
            action.run();
        }
        // Drops selections whose paths no longer appear in the first folder's items and are not
        // valid files.
        filterSelectedItems(new ArrayList<SortableItem>(folders.get(0).items));
    }

    /**
     * Inserts images at the top of the first page's folder; with no pages yet they wait in
     * pendingImages for onFoldersLoaded.
     */
    public final void prependImages(List<SortableItem> images) {
        if (images == null || images.size() <= 0) return;
        if (pageFragments.isEmpty()) {
            pendingImages = images;
            return;
        }
        SelectImageFragment showRecent = pageFragments.get(0);
        if (null != showRecent) {
            FolderItem folderInfo = showRecent.directory;
            if (null != folderInfo) {
                List curImages = folderInfo.items;
                final Context context = localeContext;
                // The insert index protects a leading entry: with storage permission an enabled
                // first item stays first, so [A, B] plus [s1, s2] becomes [A, s1, s2, B]; a
                // disabled first item puts the images at index 0; without permission they always
                // go to index 1.
                if (curImages.size() > 0) {
                    if (PermissionUtils.hasStoragePermission(context)) {
                        SortableItem placeholder = (SortableItem) curImages.get(0);
                        if (!placeholder.enabled) {
                            curImages.addAll(0, images);
                        } else {
                            curImages.addAll(1, images);
                        }
                    } else {
                        curImages.addAll(1, images);
                    }
                } else {
                    curImages.addAll(0, images);
                }
                // Reloads the page with an empty selection list so the inserted items are shown.
                showRecent.loadDirectory(folderInfo, new ArrayList<>());
            }
        }
    }

    /**
     * Only types 5 and 8 have a strip; it refreshes the header, loads the adapter, optionally
     * scrolls to the last item, then shows or hides the swap hint.
     */
    public final void refreshCollageSelection(List<?> dataList, boolean autoScroll, boolean useAnim) {
        if (pickImageType != 5 && pickImageType != 8) return;
        if (null != collageAdapter) {
            updateCollageHeader();
            collageAdapter.setData(dataList);
            if (autoScroll && dataList.size() > 0) {
                if (useAnim) {
                    // Scrolls to the newest item, index size - 1; smooth scrolling goes through
                    // the CenterLayoutManager with a fresh RecyclerView.State.
                    layoutManager.smoothScrollToPosition(binding.layoutCollageSelected.rvImageSelected, new RecyclerView.State(), dataList.size() - 1);
                } else {
                    layoutManager.scrollToPosition(dataList.size() - 1);
                }
            }
            collageAdapter.notifyDataSetChanged();

            // With fewer than two items there is nothing to swap; if the hint was visible its
            // shown flag is reset to false so it can appear again.
            if (dataList.size() < 2) {
                cancelSwapHint();
                if (binding.swapHint.getVisibility() == View.VISIBLE) {
                    Preferences.putBoolean("gallery_swap_hint_shown", false);
                }
                binding.swapHint.setVisibility(View.GONE);
            } else if (autoScroll && dataList.size() == 2 && !Preferences.getBoolean("gallery_swap_hint_shown", false)) {
                cancelSwapHint();
                View hint = binding.swapHint;
                swapHintRunnable = new TaskRunnable(20,this, hint, dataList);
                hint.post(swapHintRunnable);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.log("ccc", " galleryType onResume ");
        // Without any storage permission the stack is popped back to the parent fragment's class;
        // a missing parent makes getClass throw, which is swallowed.
        if (!PermissionUtils.hasAnyStoragePermission(localeContext)) {
            try {
                Class<?> clazz = getParentFragment().getClass();
                AppUtils3.popBackStackToFragment(host, clazz);
            } catch (Exception ignored) {
            }
            return;
        }
        boolean hasStorage = PermissionUtils.hasStoragePermission(localeContext);
        // The prompt stays visible while full storage permission is absent, even if partial access
        // let the page open.
        setPermissionPromptVisible(!hasStorage);
        if (permissionGranted) {
            // With permissionGranted the gallery reloads on each resume; otherwise the selection
            // is re-checked against the file system only, since a null list makes containsPath
            // test just the path.
            presenter.loadGalleryData(LoaderManager.getInstance(this), galleryMediaType);
        } else {
            filterSelectedItems(null);
        }
    }

    /**
     * "Start over" of the collage picker: the picker flag is cleared; selected infos take
     * precedence over selected paths. Only the paths case marks items changed and requests a
     * reload. When both are null, only the picker flag is cleared.
     */
    public final void clearItemLists() {
        ((ImageEditActivity) host).pickerActive = false;
        if (selectedImageInfos != null || selectedImagePaths != null) {
            presenter.clearSelection();
            if (selectedImageInfos != null) {
                selectedImageInfos.clear();
            } else if (selectedImagePaths != null) {
                selectedImagePaths.clear();
                ((AiImagePresenter) ((ImageEditActivity) host).presenter).itemsChanged = true;
            }
            notifyImageAdapterChanged();
            if (selectedImageInfos != null) {
                refreshCollageSelection(selectedImageInfos, false, false);
            } else if (selectedImagePaths != null) {
                needReloadItemsOnChange = true;
                refreshCollageSelection(selectedImagePaths, false, false);
            }
        }
    }

    /**
     * Only the current page's adapter is refreshed; other pages keep their selection state until
     * shown and refreshed.
     */
    public final void notifyImageAdapterChanged() {
        int position = binding.viewPager.getCurrentItem();
        if (pickImageType == 5 || pickImageType == 8) {
            if (position >= 0 && position < pageFragments.size()) {
                SelectImageFragment fragment = pageFragments.get(position);
                SelectImageAdapter adapter = fragment.imageAdapter;
                if (null != adapter) {
                    adapter.refreshSelectionState();
                }
            }
        }
    }


    @Override
    public final boolean onBackPressed() {
        // While collagePanel is set, back is always consumed and the panel decides what to do from
        // whether any selection is non-empty.
        if (collagePanel != null) {
            boolean hasData = (selectedImageInfos != null && !selectedImageInfos.isEmpty()) ||
                    (selectedImagePaths != null && !selectedImagePaths.isEmpty());

            collagePanel.onBackPressed(hasData);
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment fragment) {
        GalleryPresenter presenter = new GalleryPresenter(this);
        presenter.logTag = "GalleryPresenter";
        return presenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.log(3, logTag, "onActivityResult : " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // Request 4 is the ACTION_PICK launch from the import button.
            if (requestCode == 4) {
                if (data != null && null != data.getData()) {
                    Uri uri = data.getData();
                    try {
                        Context activity = host;
                        // If granting read access to the own package throws, the URI is normalized
                        // instead and used from then on.
                        activity.grantUriPermission(activity.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        uri = MediaMetadataUtils.normalizeUri(uri);
                    }
                    Logger2.log(3, logTag, "selectPhoto : " + uri);

                    GalleryPresenter presenter = this.presenter;
                    final String selectFileTag = presenter.logTag;

                    // The path handed on is the one returned by copyUriToCache; if that copy fails
                    // or returns empty, a load error toast is shown and nothing is added.
                    if (null != uri) {
                        String filePath = null;
                        try {
                            filePath = MediaMetadataUtils.uriToFilePath(uri);
                        } catch (Exception ignored) {
                        }
                        Logger2.log(4, selectFileTag, "selectFile canAccess = false");
                        try {
                            filePath = MediaMetadataUtils.copyUriToCache(presenter.context, uri);
                        } catch (Exception ignored) {
                            Logger2.log(4, selectFileTag, "selectFile copyFileFromUri error");
                        }
                        if (TextUtils.isEmpty(filePath)) {
                            CommonUtils.showCenterToast(0, presenter.context.getString(R.string.load_file_error));
                        } else {
                            ((GalleryTypeFragment) presenter.view).addSelectedPhoto(filePath);
                        }
                    }
                } else {
                    Logger2.log(logTag, "onActivityResult failed: data == null");
                }
            }
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentGalleryItemBinding binding = FragmentGalleryItemBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public final void onDestroy() {
        // Clearing the cache here means a recreated fragment builds fresh pages instead of reusing
        // old ones.
        pageFragments.clear();
        fragmentCache.clear();
        super.onDestroy();
    }

    /**
     * Stops the hint's running animation and drops any queued hint post; safe to call after the
     * binding is gone.
     */
    public final void cancelSwapHint() {
        if (null != binding) {
            binding.swapHint.animate().cancel();
        }
        if (null != swapHintRunnable) {
            if (null != binding) {
                View hint = binding.swapHint;
                hint.removeCallbacks(swapHintRunnable);
            }
            swapHintRunnable = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // The hint is cancelled and the touch helper detached before the view goes away, so
        // neither touches the dead RecyclerView.
        cancelSwapHint();
        if (null != itemTouchHelper) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        super.onDestroyView();
    }

    /**
     * Removes selected entries that containsPath rejects against the given items, then refreshes
     * the strip only if something was removed.
     */
    public final void filterSelectedItems(List<SortableItem> items) {
        if (pickImageType == 5) {
            if (selectedImageInfos != null) {
                Iterator<GridImageItem> iterator = selectedImageInfos.iterator();
                boolean changed = false;
                while (iterator.hasNext()) {
                    GridImageItem item = iterator.next();
                    if (!containsPath(item.imagePath, items)) {
                        // Removal goes through the iterator; removing from the list inside the
                        // loop would throw ConcurrentModificationException.
                        iterator.remove();
                        changed = true;
                    }
                }
                if (changed) {
                    refreshCollageSelection(selectedImageInfos, true, false);
                }
            }
        } else if (pickImageType == 8) {
            if (selectedImagePaths != null) {
                Iterator<EditableSticker> iterator = selectedImagePaths.iterator();
                boolean changed = false;
                while (iterator.hasNext()) {
                    EditableSticker item = iterator.next();
                    if (!containsPath(item.name, items)) {
                        iterator.remove();
                        changed = true;
                    }
                }
                if (changed) {
                    // A type 8 selection changed here, so apply must reload the grid textures.
                    needReloadItemsOnChange = true;
                    refreshCollageSelection(selectedImagePaths, true, false);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fgTablayou.setLongClickable(false);
        // Tooltip text is cleared only on API levels above O.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            binding.fgTablayou.setTooltipText("");
        }
        binding.ivImport.setVisibility(View.VISIBLE);
        tabNormalColor = localeContext.getColor(R.color.tab_normal_color);
        tabSelectedColor = localeContext.getColor(R.color.white);
        pagerAdapter = new GalleryPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // One offscreen page on each side is kept alive, so neighbouring folder pages do not
        // rebuild on every swipe.
        binding.viewPager.setOffscreenPageLimit(1);
        (new TabLayoutMediator(binding.fgTablayou, binding.viewPager, true, new GalleryItemClickListener(this))).attach();
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
        binding.layoutCollageSelected.btnApplyCollage.setOnClickListener(this);
        binding.layoutCollageSelected.btnCollageClean.setOnClickListener(this);
        binding.ivImport.setOnClickListener(this);
        binding.viewPermissionPrompt.setOnClickListener(this);
        Logger2.log("ccc", " galleryType initData ");
        // On Android 14 or later loading waits for onResume; earlier versions load below in this
        // method.
        permissionGranted = ModelUtils.isAndroid14OrLater();

        BaseBundle args = getArguments();
        if (args != null) {
            autoJumpType = args.getInt("Key.Image.Auto.Jump", -1);
            pickImageType = args.getInt("Key.Pick.Image.Type", 0);
            cleanGridItemList = args.getBoolean("CleanGridItemList", false);
            galleryMediaType = args.getInt("GalleryMediaType", 0);
        }
        // CleanGridItemList marks the host's collage as already loaded and clears its refresh
        // flag, and below clears the presenter's selection instead of copying the current one.
        if (cleanGridItemList) {
            ImageEditActivity activity = (ImageEditActivity) host;
            activity.refreshCollage = false;
            ((AiImagePresenter) activity.presenter).collageLoaded = true;
        }
        if (pickImageType == 5 || pickImageType == 8) {
            layoutManager = new CenterLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false);
            binding.layoutCollageSelected.rvImageSelected.setLayoutManager(layoutManager);
            if (pickImageType == 8) {
                collageAdapter = new CollageImageSelectedAdapter<>(localeContext);
                binding.layoutCollageSelected.rvImageSelected.setAdapter(collageAdapter);
            } else {
                collageAdapter = new CollageImageSelectedAdapter<>(localeContext);
                binding.layoutCollageSelected.rvImageSelected.setAdapter(collageAdapter);
            }

            DefaultItemAnimator itemAnimatopr = new DefaultItemAnimator();
            itemAnimatopr.setSupportsChangeAnimations(false);
            binding.layoutCollageSelected.rvImageSelected.setItemAnimator(itemAnimatopr);

            GalleryDragCallback callback = new GalleryDragCallback(new TouchTargetState(this));
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.layoutCollageSelected.rvImageSelected);

            RecyclerView rv = binding.layoutCollageSelected.rvImageSelected;
            int spacingPx = DensityUtils.dpToPx(localeContext, 8f);
            int m16dp = DensityUtils.dpToPx(localeContext, 16f);
            // The 8dp spacing is split so no pixel is lost: for 21px, half is 10 and remainder 11;
            // the left and right padding are reduced by the same parts the decoration gets.
            int half = spacingPx / 2;
            int remainder = spacingPx - half;
            rv.setPadding(m16dp - half, rv.getPaddingTop(), m16dp - remainder, rv.getPaddingBottom());
            rv.setClipToPadding(false);
            rv.addItemDecoration(new ItemSpacingDecoration(half, remainder));

            // A fresh start copies the current collage items from the shared state; a restore
            // rebuilds them from saved paths.
            if (savedInstanceState == null) {
                if (pickImageType == 8) {
                    ArrayList<EditableSticker> items = new ArrayList<>();
                    if (cleanGridItemList) {
                        presenter.clearSelectedItems();
                    } else {
                        items.addAll(((ContainerItem) ServiceState.getInstance(localeContext).primary).mBgItems);
                    }
                    selectedImagePaths = items;
                } else {
                    ArrayList<GridImageItem> items = new ArrayList<>();
                    if (cleanGridItemList) {
                        presenter.clearSelectedItems();
                    } else {
                        items.addAll(((ContainerItem) ServiceState.getInstance(localeContext).primary).mItems);
                    }
                    selectedImageInfos = items;
                }
            } else {
                // Inside this branch the local name selectedImageInfos refers to the saved path
                // strings, which is why the field is written through this.
                needReloadItemsOnChange = savedInstanceState.getBoolean("mNeedReloadItemsOnChange");
                ArrayList<CharSequence> selectedImageInfos = savedInstanceState.getCharSequenceArrayList("CollageSelectPath");
                if (pickImageType == 8) {
                    ArrayList<EditableSticker> restored = new ArrayList<>();
                    if (selectedImageInfos != null) {
                        for (CharSequence sequence : selectedImageInfos) {
                            String path = sequence.toString();
                            // Saved paths that are no longer valid files are dropped silently.
                            if (CommonUtilsKt.isValidFilePath(path)) {
                                EditableSticker item = new EditableSticker();
                                item.selected = true;
                                // Each restored sticker gets a nanoTime value as its bound id and
                                // is marked selected.
                                item.mBoundId = System.nanoTime();
                                item.name = path;
                                restored.add(item);
                            }
                        }
                    }
                    selectedImagePaths = restored;
                } else {
                    ArrayList<GridImageItem> restored = new ArrayList<>();
                    if (selectedImageInfos != null) {
                        for (CharSequence sequence : selectedImageInfos) {
                            String path = sequence.toString();
                            if (CommonUtilsKt.isValidFilePath(path)) {
                                GridImageItem item = new GridImageItem(localeContext);
                                item.imagePath = path;
                                restored.add(item);
                            }
                        }
                    }
                    this.selectedImageInfos = restored;
                }
            }
            notifyImageAdapterChanged();
            // Infos are checked first, so for type 5 the type 8 list is never shown even if both
            // exist.
            if (selectedImageInfos != null) {
                refreshCollageSelection(selectedImageInfos, true, false);
            } else if (selectedImagePaths != null) {
                refreshCollageSelection(selectedImagePaths, true, false);
            }
            if (collageAdapter != null) {
                collageAdapter.setOnItemChildClickListener(new GalleryItemClickListener(this));
            }
        }
        if (!permissionGranted) {
            presenter.loadGalleryData(LoaderManager.getInstance(this), galleryMediaType);
        }

        ArrayList<String> samples = new ArrayList<>();
        // Each jump type has its own bundled sample list; other values add none.
        if (autoJumpType == 11) {
            samples.add("cutout/sample/1.webp");
            samples.add("cutout/sample/2.webp");
            samples.add("cutout/sample/3.webp");
            samples.add("cutout/sample/4.webp");
        } else if (autoJumpType == 30) {
            samples.add("cutout/sample/sample_aibeauty_1.webp");
            samples.add("cutout/sample/sample_aibeauty_2.webp");
        } else if (autoJumpType == 32) {
            samples.add("aitool/enhance/sample/sample_enhance_01.jpg");
            samples.add("aitool/enhance/sample/sample_enhance_02.jpg");
        } else if (autoJumpType == 43) {
            samples.add("aitool/upscale/sample/sample_upscale_01.webp");
        }
        // Samples are prepended directly only when every one already resolves to a valid file; if
        // any is missing, the presenter loads them all.
        if (!samples.isEmpty()) {
            boolean allAvailable = true;
            for (String path : samples) {
                if (!CommonUtilsKt.isValidFilePath(presenter.getSampleFilePath(path))) {
                    allAvailable = false;
                    break;
                }
            }
            if (allAvailable) {
                ArrayList<SortableItem> sampleItems = new ArrayList<>(samples.size());
                for (String path : samples) {
                    String samplePath = presenter.getSampleFilePath(path);
                    SortableItem item = new SortableItem();
                    item.dirty = true;
                    item.path = samplePath;
                    sampleItems.add(item);
                }
                prependImages(sampleItems);
            } else {
                // some samples are not available yet, so they are loaded asynchronously
                presenter.loadSamples(samples);
            }
        }

        boolean hasPermission = PermissionUtils.hasStoragePermission(localeContext);
        binding.ivPermissionPromptAnim.setImageAssetsFolder("anim_res/permission");
        binding.ivPermissionPromptAnim.setAnimation("anim_json/image_permission_prompt.json");
        // The prompt animation is prepared for every visit but played only when full storage
        // permission is missing, and only once with repeat count 0.
        if (!hasPermission) {
            setPermissionPromptVisible(true);
            binding.ivPermissionPromptAnim.setRepeatCount(0);
            binding.ivPermissionPromptAnim.playAnimation();
        }
    }

    @Override
    public final void onClick(View v) {
        final GalleryTypeFragment fragment = this;

        // Rapid repeated taps are ignored.
        if (Animator2.getInstance().isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.view_permission_prompt) {

            // Opens this app's system settings page so the user can grant storage access.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", host.getPackageName(), null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 11, null);
            // Pending main-handler messages are dropped and the animation hidden;
            // permissionPromptDismissed keeps it hidden on later prompt shows.
            mainHandler.removeCallbacksAndMessages(null);
            fragment.binding.ivPermissionPromptAnim.cancelAnimation();
            fragment.binding.ivPermissionPromptAnim.setVisibility(View.INVISIBLE);
            fragment.permissionPromptDismissed = true;
        }else if (id == R.id.iv_import) {

            Context context = host;
            GalleryTypeFragment fragment2 = fragment;
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // If no app can handle image picking, the intent is discarded and only a log line is
            // written.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Logger2.log("IntentUtils", "newGalleryPickIntent failed: GlobalData.FileSource.None");
                intent = null;
            }
            if (intent != null) {
                fragment2.startActivityForResult(intent, 4, null);
            } else {
                Logger2.log(fragment.logTag, " onClickImport intent = null");
            }
        } else if (id == R.id.btn_collage_clean) {

            try {
                Context context = host;
                Class<?> clazz = CollageFragment.class;
                // If the collage panel is already shown, the stack is popped back to it instead of
                // adding a second one.
                boolean isFragment = ClassHelper.isFragmentShown(context, clazz);
                if (isFragment) {
                    AppCompatActivity activity = host;
                    AppUtils3.popBackStackToFragment(activity, clazz);
                    return;
                }
                final CollageFragment collageFragment = (CollageFragment) AppUtils3.addFragmentWithAnim(host, CollageFragment.class, R.id.top_fragment_container, R.anim.bottom_in_percent_2_time200, R.anim.bottom_in_percent_2_time200, R.anim.bottom_out_percent_2_time200, R.anim.bottom_out_percent_2_time200, null, false);
                // The panel's callback runs clearItemLists.
                collageFragment.callback = this::clearItemLists;
            }catch (Exception ignored) {
            }
        } else if (id == R.id.btn_apply_collage) {

            // Apply does nothing while both selections are null or empty.
            if ((selectedImagePaths == null || selectedImagePaths.isEmpty()) && (selectedImageInfos == null || selectedImageInfos.isEmpty())) {
                return;
            }
            fragment.cancelSwapHint();
            fragment.binding.swapHint.setVisibility(View.GONE);
            if (fragment.host instanceof ImageEditActivity) {
                // A type 5 selection goes to loadCollageTextures with a loading indicator.
                if (selectedImageInfos != null) {
                    Analytics.logFlowEvent(localeContext, "LayoutPage");
                    ImageEditActivity activity = (ImageEditActivity) host;
                    activity.setLoading(true);
                    ((AiImagePresenter) activity.presenter).loadCollageTextures(selectedImageInfos, false, true);
                    return;
                }
                Analytics.logUserAction(localeContext, "EditPage");
                Analytics.logFlowEvent(localeContext, "EditPage");
                // For type 8 the grid textures are reloaded only when the selection changed here;
                // otherwise the stack simply pops back to GalleryFragment.
                if (needReloadItemsOnChange) {
                    ImageEditActivity activity = (ImageEditActivity) host;
                    activity.setLoading(true);
                    ((AiImagePresenter) activity.presenter).loadGridTextures(selectedImagePaths, false);
                    return;
                }
                AppUtils3.popBackStackToFragment((ImageEditActivity) host, GalleryFragment.class);
            }
        }
    }
    @Override
    public final String getFragmentTag() {
        return this.logTag;
    }

    /**
     * Updates the strip's count line and buttons; for types 5 and 8 it also creates the selection
     * list if it is still null.
     */
    public final void updateCollageHeader() {
        if (binding == null) return;
        // Non-zero media types leave the header untouched.
        if (galleryMediaType != 0) return;
        if (pickImageType != 5 && pickImageType != 8) {
            binding.layoutCollageSelected.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.layoutCollageSelected.getRoot().setVisibility(View.VISIBLE);
        if (pickImageType == 5 && selectedImageInfos == null) {
            selectedImageInfos = new ArrayList<GridImageItem>();
        } else if (pickImageType == 8 && selectedImagePaths == null) {
            selectedImagePaths = new ArrayList<EditableSticker>();
        }
        if (pickImageType == 8) {
            // The limit is 9 for type 8; for other types it is 9 only when the screen width is
            // exactly 1440 pixels and 20 otherwise.
            ObjectsUtil.maxCollageCount = 9;
        } else {
            ObjectsUtil.maxCollageCount = DensityUtils.getScreenWidth(localeContext) != 1440 ? 20 : 9;
        }
        String format = localeContext.getString(R.string.describe_collage_count, 1, ObjectsUtil.maxCollageCount);
        // The count in parentheses is tinted by the span, which starts at the end of the formatted
        // text; with 3 items the text ends in " (3)".
        String text = format + " (" + (selectedImageInfos == null ? selectedImagePaths : selectedImageInfos).size() + ")";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan white = new ForegroundColorSpan(0xFFE7E7E7);
        spannableString.setSpan(white, format.length(), text.length(), 33);
        binding.layoutCollageSelected.tvSelectedIamgeCount.setText(spannableString);
        // An empty selection disables and greys the clean button and hides apply.
        if ((selectedImageInfos != null && selectedImageInfos.isEmpty()) || (selectedImagePaths != null && selectedImagePaths.isEmpty())) {
            binding.layoutCollageSelected.btnCollageClean.setEnabled(false);
            binding.layoutCollageSelected.btnCollageClean.setColorFilter(0xFF6E6E6E);
            binding.layoutCollageSelected.btnApplyCollage.setVisibility(View.GONE);
            return;
        }
        binding.layoutCollageSelected.btnCollageClean.setColorFilter(0xFFFFFFFF);
        binding.layoutCollageSelected.btnCollageClean.setEnabled(true);
        binding.layoutCollageSelected.btnApplyCollage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, ArrayList permissionList) {
        Logger2.log(logTag, "onPermissionsGranted " + permissionList);
        // Only request code 3 reloads the gallery; other grants are just logged.
        if (requestCode == 3) {
            presenter.loadGalleryData(LoaderManager.getInstance(this), galleryMediaType);
        }
    }

    /**
     * Clears the check mark for one path on the current page only, for types 5 and 8.
     */
    public final void removeSelectedImage(String imagePath) {
        int position = binding.viewPager.getCurrentItem();
        if (pickImageType != 5 && pickImageType != 8) {
            return;
        }
        if (position < 0 || position >= pageFragments.size()) return;
        SelectImageFragment fragment = pageFragments.get(position);
        SelectImageAdapter adapter = fragment.imageAdapter;
        if (null != adapter) {
            ArrayList<String> selectedItems = adapter.selectedPaths;
            if (selectedItems != null && selectedItems.contains(imagePath)) {
                selectedItems.remove(imagePath);
                SortableItem item = new SortableItem();
                item.path = imagePath;
                // A SortableItem carrying only the path is used as the lookup key into the
                // adapter's data for the row to redraw.
                int pos = fragment.imageAdapter.getData().indexOf(item);
                fragment.imageAdapter.notifyItemChanged(pos);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mNeedReloadItemsOnChange", needReloadItemsOnChange);
        // Only a non-empty list is saved, infos before paths; an empty selection restores as an
        // empty list.
        if (selectedImageInfos != null && selectedImageInfos.size() > 0) {
            ArrayList<CharSequence> selectedImageInfos = new ArrayList<CharSequence>();
            for (GridImageItem item : this.selectedImageInfos) {
                selectedImageInfos.add(item.imagePath);
            }
            outState.putCharSequenceArrayList("CollageSelectPath", selectedImageInfos);
        } else if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            ArrayList<CharSequence> clipArts = new ArrayList<CharSequence>();
            for (EditableSticker item : selectedImagePaths) {
                clipArts.add(item.name);
            }
            outState.putCharSequenceArrayList("CollageSelectPath", clipArts);
        }
    }

    /**
     * The prompt view and text follow visible; the animation also stays hidden once the user has
     * dismissed it.
     */
    public final void setPermissionPromptVisible(boolean visible) {
        binding.viewPermissionPrompt.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tvPermissionPrompt.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivPermissionPromptAnim.setVisibility(visible && !permissionPromptDismissed ? View.VISIBLE : View.GONE);
    }

    /** Whether the page is on screen (TaskRunnable: the swap hint shows only then): added, not hidden, not being removed. */
    public final boolean isShowing() {
        return isAdded() && !isHidden() && !isRemoving();
    }
}
