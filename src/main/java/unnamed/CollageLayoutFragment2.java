/*
 * Runs a collage editing panel with ratio, layout and border controls for a CollageLayoutFragment
 * view, editing the ContainerItem held in graphicItem. restoreInstanceState sets it up: it
 * registers busSubscriber (removed again in onDestroy), loads the layout groups for the current
 * cell count, builds the ratio list with the stored crop mode preselected, syncs the border
 * sliders and snapshots the container into secondaryGraphicItem. A layout click either places
 * cells by point lists or grid modes, or reads an SVG template asset whose shape lines become mask
 * descriptors while each cell gets four crop ratios. applyRatio applies a picked ratio, and
 * onNoItemSelected restores ratio and sizes from the snapshot; both refit the container and its
 * background stickers the same way.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvGroup;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.CollageLayoutAdapter2;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CollageLayoutFragment2 extends AbstractEditPresenter {
	
	/**
	 * Layout groups indexed by cell count minus one (setupLayoutRecyclerView reads
	 * groups.get(gridSize - 1)); filled from CollageLayoutStore.layoutGroups or by the background
	 * load in loadGroups.
	 */
	public List groups;
	public String tag;
	/**
	 * Area that onNoItemSelected center-crops to the restored ratio; while it is null, that refit
	 * is skipped.
	 */
	public ImageSize imageSize;
	/**
	 * Registered with ListenerRegistry2 in restoreInstanceState and removed in onDestroy, so the
	 * two calls must stay paired.
	 */
	public ViewCallbackDispatcher busSubscriber;
	/** A copy of the container taken when the panel opens, which onNoItemSelected restores the crop mode, angle and sizes from. */
	public ContainerItem secondaryGraphicItem;
	
	@Override
	public final boolean isMattingSupported() {
		return false;
	}
	
	@Override
	public final int getSourceType() {
		return ImageLoadUtils.TAG_41;
	}
	
	@Override
	public final void restoreInstanceState(Intent intent, Bundle savedInstanceState, Bundle data) {
		super.restoreInstanceState(intent, savedInstanceState, data);
		// This registration is undone only in onDestroy.
		ListenerRegistry2.getInstance().addListener(busSubscriber);
		// Loading groups needs the cell count of serviceState.primary; with zero cells it only
		// logs and the layout list stays unfilled.
		loadGroups();
		ContainerItem containerItem = (ContainerItem) serviceState.primary;
		ArrayList list = new ArrayList<>();
		// Each entry holds a crop mode id, a label, an icon and width divided by height, e.g. 4:5
		// gives 0.8 and 16:9 gives 1.7777778.
		list.add(new CropRvItem(2, "IG 1:1", R.drawable.icon_crop_1x1, 1.0F));
		list.add(new CropRvItem(3, "IG 4:5", R.drawable.icon_crop_4x5, 0.8F));
		list.add(new CropRvItem(4, "5:4", R.drawable.icon_crop_5x4, 1.25F));
		list.add(new CropRvItem(5, "3:4", R.drawable.icon_crop_3x4, 0.75F));
		list.add(new CropRvItem(6, "4:3", R.drawable.icon_crop_4x3, 1.3333334F));
		list.add(new CropRvItem(7, "9:16", R.drawable.icon_crop_9x16, 0.5625F));
		list.add(new CropRvItem(8, "16:9", R.drawable.icon_crop_16x9, 1.7777778F));
		list.add(new CropRvItem(9, "2:3", R.drawable.icon_crop_2x3, 0.6666667F));
		list.add(new CropRvItem(10, "3:2", R.drawable.icon_crop_3x2, 1.5F));
		// The container keeps its crop mode in mStyle.blurLevel; applyRatio writes
		// CropRvItem.mCropMode there, which is what this search matches.
		int cropMode = containerItem.mStyle.blurLevel;
		// falls back to the second entry when the current crop mode is not in the list
		int selected = 0;
		// Example: cropMode 6 matches the fifth entry, so selected is 4; cropMode 0 matches none,
		// the index runs to 9 and falls back to 1, the IG 4:5 entry.
		while (true) {
			if (selected >= list.size()) {
				selected = 1;
				break;
			}
			if (cropMode == ((CropRvItem) list.get(selected)).mCropMode) {
				break;
			}
			selected++;
		}
		// The panel assumes its view is a CollageLayoutFragment; any other view type fails this
		// cast.
		CollageLayoutFragment fragment = (CollageLayoutFragment) view;
		(fragment.ratioAdapter = new ImageCropAdapter(fragment.context, 1)).setNewData(list);
		((FragmentCollageLayoutBinding) fragment.binding).containerRatio.rvRatio.setItemAnimator(null);
		((FragmentCollageLayoutBinding) fragment.binding).containerRatio.rvRatio
				.setLayoutManager(fragment.ratioLayoutManager = new CenterLayoutManager(fragment.requireContext(), 0, false));
		((FragmentCollageLayoutBinding) fragment.binding).containerRatio.rvRatio.setAdapter(fragment.ratioAdapter);
		// The selection is set before the posted runnable runs, so the scroll to the selected
		// ratio happens after the list has been laid out.
		fragment.ratioAdapter.setSelectedPosition(selected);
		((FragmentCollageLayoutBinding) fragment.binding).containerRatio.rvRatio.post(new FragmentScrollRunnable(fragment, selected, 1));
		// The listener gets the same list, so a clicked position maps to the CropRvItem shown
		// there.
		fragment.ratioAdapter.setOnItemClickListener(new RatioItemClickListener(fragment, list));
		updateInnerBorderVisibility();
		updateRadiusVisibility();
		// Maps container values to slider progress: mBorderScale 0.9 gives (1 - 0.9) * 200 = 20,
		// mSpacing 1.5 gives 1.5 * 100 / 5 = 30, mPadding 0.2 gives 20.
		fragment.setBorderProgress(
				(int) ((1.0F - containerItem.mBorderScale) * 200.0F),
				(int) (containerItem.mSpacing * 100.0F / 5.0F),
				(int) (containerItem.mPadding * 100.0F));
		// Only when a data bundle is passed is element 28 applied, carrying graphicItem's align
		// mode in an UnlockBean.
		if (data != null) {
			UnlockBean bean = new UnlockBean(graphicItem.mAlignMode);
			((BaseEditFragment) view).applyItemElement(28, bean);
		}
		// The snapshot is taken only for a non-empty item; if it is not taken,
		// secondaryGraphicItem keeps its earlier value, and while that is null onNoItemSelected
		// does nothing.
		try {
			if (!graphicItem.isEmpty()) {
				secondaryGraphicItem = graphicItem.clone();
			}
		} catch (CloneNotSupportedException e) {}
	}
	
	@Override
	public final void onNoItemSelected() {
		if (!isAllLocked()) {
			return;
		}
		ContainerItem current = graphicItem;
		if (current == null) {
			return;
		}
		ContainerItem saved = secondaryGraphicItem;
		if (saved == null) {
			return;
		}
		SelfBackground style = current.mStyle;
		SelfBackground savedStyle = saved.mStyle;
		style.blurLevel = savedStyle.blurLevel;
		style.angle = savedStyle.angle;
		current.updateContainerSizes(saved.mDealContainerWidth, saved.mDealContainerHeight);
		ContainerItem savedTexture = secondaryGraphicItem;
		current.mPreviewPortWidth = savedTexture.mPreviewPortWidth;
		current.mPreviewPortHeight = savedTexture.mPreviewPortHeight;
		// style.angle holds the width-to-height ratio (applyRatio stores item.mRatio there), so
		// the crop rect below is cut to that ratio.
		float angle = current.mStyle.angle;
		if (imageSize != null) {
			Rect rect = AudioUtils.centerCropRect(imageSize, angle);
			current.onSizeChanged(rect.width(), rect.height());
		}
		// Each background sticker is refit to the restored container: its preview port is
		// reapplied, its transform reset and its matrix rebuilt from the container ratio and its
		// own display ratio.
		Iterator iterator = graphicItem.mBgItems.iterator();
		while (iterator.hasNext()) {
			EditableSticker sticker = (EditableSticker) iterator.next();
			sticker.setPreviewPort(sticker.mPreviewPortWidth, sticker.mPreviewPortHeight);
			CropLayoutHelper.getInstance(context).resetTransform(sticker);
			sticker.resetMatrix(graphicItem.getRatio(), sticker.getDisplayRatio());
		}
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Removes the listener added in restoreInstanceState.
		ListenerRegistry2.getInstance().removeListener(busSubscriber);
	}
	
	public final void updateInnerBorderVisibility() {
		CollageLayoutFragment fragment = (CollageLayoutFragment) view;
		// Example: three cells with mText empty shows the inner border control; one cell, or any
		// applied SVG template (which puts its non-empty path in mText), hides it.
		boolean visible = graphicItem.mItems.size() > 1 && TextUtils.isEmpty(graphicItem.mText);
		ViewUtils.setVisible(((FragmentCollageLayoutBinding) fragment.binding).containerBorder.llContainerInnerBorder, visible);
	}
	
	/**
	 * Applies a picked layout. An empty mSourcePath means a plain grid layout, placed by point
	 * lists or a grid mode; a non-empty one names an SVG asset whose shapes become masks and whose
	 * mSizeWidthPercent gives every cell four crop ratios. Every branch then stores the unlock
	 * type and resyncs the border sliders.
	 */
	public final void onLayoutItemClick(int position, CollageLayoutRvItem item, boolean fromUser) {
		if (item == null) return;
		
		// 1. 模板布局点击逻辑
		if (TextUtils.isEmpty(item.mSourcePath)) {
			// The scale goes back to 1.0 unless previewing, and the spacing to 1.5 unless
			// capturing.
			if (!graphicItem.mIsPreviewing) {
				graphicItem.setScale(1.0f);
			}
			if (!graphicItem.mIsCapturing) {
				graphicItem.mSpacing = 1.5f;
			}
			
			((BaseEditFragment) view).applyItemElement(28, item);
			// Storing the empty path clears any earlier template, which lets the radius and inner
			// border controls show again.
			graphicItem.mText = item.mSourcePath;
			
			CollageLayoutFragment fragment = (CollageLayoutFragment) view;
			if (fragment.binding != null) {
				View collageView = fragment.collageView;
				if (collageView != null) {
					collageView.postInvalidate();
				}
			}
			
			// Only when the pick did not come from a user tap is the list selection moved to the
			// position.
			if (!fromUser) {
				((CollageLayoutFragment) view).selectLayoutPosition(position);
			}
			
			// Layouts with point lists place each cell from those points, and the icon path is
			// stored as mTagString.
			if (item.mNormalLocations != null) {
				graphicItem.mSelectionMode = position;
				String tag = item.mIconPath;
				graphicItem.applyPointsToItems(item.mNormalLocations, true);
				graphicItem.mTagString = tag;
				updateRadiusVisibility();
				updateInnerBorderVisibility();
				((BaseEditFragment) view).refresh();
			}
			else if (!graphicItem.isFreeMode()) {
				if (!graphicItem.mIsPreviewing) {
					if (position == 0) {
						graphicItem.setScale(1.0f);
						((FragmentCollageLayoutBinding) ((CollageLayoutFragment) view).binding).containerBorder.sbOuterBorder.setProgress(0);
					}
					else {
						graphicItem.setScale(0.9f);
						((FragmentCollageLayoutBinding) ((CollageLayoutFragment) view).binding).containerBorder.sbOuterBorder.setProgress(20);
					}
				}
				graphicItem.mSelectionMode = position;
				// Cells get the container padding as corner radius only while the radius control
				// is visible; otherwise they get 0.
				boolean canShowRadius = updateRadiusVisibility();
				updateInnerBorderVisibility();
				float radius = graphicItem.mPadding;
				Iterator iterator1 = graphicItem.mItems.iterator();
				while (iterator1.hasNext()) {
					GridImageItem gridItem = (GridImageItem) iterator1.next();
					gridItem.gridLayout.setPadding(!canShowRadius ? 0.0f : radius);
				}
				((BaseEditFragment) view).refresh();
			}
		}
		// 2. 模板样式点击逻辑
		else if (item.mSizeWidthPercent.length / 4 != graphicItem.mItems.size()) {
			// Reached when mSizeWidthPercent does not hold four floats per cell, e.g. 10 floats
			// give 10 / 4 = 2 against 3 cells; nothing of the template is applied, but the align
			// mode and slider update at the end still run.
			Logger2.log(tag, " onSpecialGridItemClick size error");
		}
		else {
			if (!graphicItem.mIsPreviewing) {
				graphicItem.setScale(0.97f);
			}
			
			((BaseEditFragment) view).applyItemElement(28, item);
			// The mask list is created on first use and cleared after that, so masks of an earlier
			// template do not pile up.
			if (graphicItem.mMaskList == null) {
				graphicItem.mMaskList = new ArrayList();
			} else {
				graphicItem.mMaskList.clear();
			}
			// Every cell's matrix and properties are reset before the new crop ratios are applied.
			for (int i = 0; i < graphicItem.mItems.size(); i++) {
				((GridImageItem) graphicItem.mItems.get(i)).resetMatrixAndProperty();
			}
			
			Context context = this.context;
			String path = item.mSourcePath;
			InputStream inputStream = null;
			BufferedReader bufferedReader = null;
			StringBuilder stringBuilder = new StringBuilder();
			
			// Reads the asset into stringBuilder, one "\n" after each line; on an IOException,
			// parsing goes on with whatever was read, which can be nothing, and then no masks are
			// added.
			try {
				AssetManager assetManager = context.getAssets();
				inputStream = assetManager.open(path);
				bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				while
				((line = bufferedReader.readLine()) != null) {
					stringBuilder.append(line).append("\n");
				}
				bufferedReader.close();
				
			} catch (IOException e) {
			} finally {
				// The stream is closed here on both the success and the failure path.
				CommonUtilsKt.closeQuietly(inputStream);
			}
			
			String result = stringBuilder.toString();
			
			List<ItemDescriptor> items = graphicItem.mMaskList;
			
			String[] lines = result.split("\n");
			
			// each SVG line becomes one mask shape
			for (String line : lines) {
				// Checks run in the order path, polygon, circle, ellipse, so a line containing
				// several of these words counts as the first. The kind is told by the field set:
				// title for a path, subtitle for a polygon, config for a circle, source for an
				// ellipse.
				if (line.contains("path")) {
					// Only the first d attribute on a line is taken.
					Pattern pattern = Pattern.compile("d=\"([^\"]*)\"");
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						String value = matcher.group(1);
						
						ItemDescriptor descriptor = new ItemDescriptor();
						descriptor.title = value;
						items.add(descriptor);
					}
				} else if (line.contains("polygon")) {
					Pattern pattern = Pattern.compile("points=\"([^\"]*)\"");
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						String value = matcher.group(1);
						ItemDescriptor descriptor = new ItemDescriptor();
						descriptor.subtitle = value;
						items.add(descriptor);
					}
					
				} else if (line.contains("circle")) {
					// Attributes must appear in the order cx, cy, r, separated by whitespace, with
					// only digits and dots; cx="50" cy="40" r="10" gives center 50, 40 and radius
					// 10, while a signed value does not match and the line is skipped.
					Pattern pattern = Pattern.compile("cx=\"([\\d.]+)\"\\s+cy=\"([\\d.]+)\"\\s+r=\"([\\d.]+)\"");
					Matcher matcher = pattern.matcher(line);
					if (matcher.find()) {
						ItemDescriptor descriptor = new ItemDescriptor();
						LutValues value = new LutValues(1);
						value.centerX = Float.parseFloat(matcher.group(1));
						value.centerY = Float.parseFloat(matcher.group(2));
						value.radius = Float.parseFloat(matcher.group(3));
						
						descriptor.config = value;
						items.add(descriptor);
					}
				} else if (line.contains("ellipse")) {
					{
						// Same form as the circle, with rx and ry in place of r, stored as a
						// FloatRect.
						Pattern pattern = Pattern.compile("cx=\"([\\d.]+)\"\\s+cy=\"([\\d.]+)\"\\s+rx=\"([\\d.]+)\"\\s+ry=\"([\\d.]+)\"");
						Matcher matcher = pattern.matcher(line);
						if (matcher.find()) {
							ItemDescriptor descriptor = new ItemDescriptor();
							
							FloatRect rect = new FloatRect();
							rect.centerX = Float.parseFloat(matcher.group(1));
							rect.centerY = Float.parseFloat(matcher.group(2));
							rect.radiusX = Float.parseFloat(matcher.group(3));
							rect.radiusY = Float.parseFloat(matcher.group(4));
							
							descriptor.source = rect;
							items.add(descriptor);
						}
					}
				}
			}
			
			graphicItem.mSelectionMode = position;
			graphicItem.mText = item.mSourcePath;
			// The adaptive flag is stored on the container and copied below into every cell's
			// cropFreeMode.
			graphicItem.mFlipped = item.mCollageGridAdaptive;
			float[] percentRatios = item.mSizeWidthPercent;
			{
				for (int i = 0; i < graphicItem.mItems.size(); i++) {
					GridImageItem gridItem = (GridImageItem) graphicItem.mItems.get(i);
					// Cell i reads floats 4i to 4i + 3, e.g. cell 2 reads percentRatios[8] to
					// [11].
					int baseIndex = i * 4;
					float[] ratios = new float[]{
							percentRatios[baseIndex],
							percentRatios[baseIndex + 1],
							percentRatios[baseIndex + 2],
							percentRatios[baseIndex + 3]
					};
					
					boolean reverse = graphicItem.mFlipped;
					gridItem.cropRectParams = ratios;
					gridItem.cropFreeMode = reverse;
					gridItem.applyCropMatrix(gridItem.mContainerRatio, gridItem.getDealTextureScale(), gridItem.cropRectParams);
				}
			}
			
			// mText now holds a non-empty path, so both the radius and the inner border controls
			// are hidden.
			updateRadiusVisibility();
			updateInnerBorderVisibility();
			CollageLayoutFragment fragment = (CollageLayoutFragment) view;
			if (fragment.binding != null) {
				View collageView = fragment.collageView;
				if (collageView != null) {
					collageView.postInvalidate();
				}
			}
			((BaseEditFragment) view).refresh();
			
			if (!fromUser) {
				((CollageLayoutFragment) view).selectLayoutPosition(position);
			}
		}
		
		// Runs after every branch, including the size mismatch, syncing the sliders with the same
		// mapping as restoreInstanceState.
		ContainerItem current = graphicItem;
		current.mAlignMode = item.mUnlockType;
		((CollageLayoutFragment) view).setBorderProgress(
				(int) ((1.0f - current.mBorderScale) * 200),
				(int) (current.mSpacing * 100 / 5),
				(int) (current.mPadding * 100));
		
	}
	
	public final boolean updateRadiusVisibility() {
		// Visible only when more than one cell is visible and no template is applied; the returned
		// value decides whether grid cells get the padding as radius.
		boolean visible = !graphicItem.hasSingleVisibleItem() && TextUtils.isEmpty(graphicItem.mText);
		ViewUtils.setVisible(((FragmentCollageLayoutBinding) ((CollageLayoutFragment) view).binding).containerBorder.llContainerRaduis, visible);
		return visible;
	}
	
	public final void loadGroups() {
		// The cell count picks the layout group, so groups for one cell sit at index 0.
		int gridSize = ((ContainerItem) serviceState.primary).mItems.size();
		if (gridSize <= 0) {
			Logger2.log(tag, "error gridSize = 0");
			return;
		}
		
		// Sources in order: the groups already held, then CollageLayoutStore.layoutGroups if not
		// empty (taken as the same list), and otherwise a background load.
		if (groups != null && !groups.isEmpty()) {
			setupLayoutRecyclerView(gridSize);
		}
		else {
			CollageLayoutStore.getInstance();
			if (CollageLayoutStore.layoutGroups != null) {
				CollageLayoutStore.getInstance();
				if (!CollageLayoutStore.layoutGroups.isEmpty()) {
					CollageLayoutStore.getInstance();
					groups = CollageLayoutStore.layoutGroups;
					setupLayoutRecyclerView(gridSize);
					return;
				}
			}
			// The loader runs on the io scheduler and its result reaches MultiCallback, built with
			// the cell count, on the main thread; errors go to DelegatingCallback.
			ResourceLoaderTask loaderTask = new ResourceLoaderTask(8, this);
			Observable observable = Observable.fromCallable(loaderTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
			MultiCallback onResult = new MultiCallback(gridSize, 0, this);
			DelegatingCallback onError = new DelegatingCallback(17, this);
			MultiDispatcher onComplete = ImageLoadUtils.sLibraryLoader;
			observable.subscribe(new LambdaObserver(onResult, onError, onComplete, Functions.emptyConsumer()));
		}
	}
	
	public final void setupLayoutRecyclerView(int gridSize) {
		// Needs at least gridSize groups, since the group for N cells is read at index N - 1; e.g.
		// 4 cells read groups.get(3).
		if (groups == null || groups.isEmpty() || gridSize > groups.size()) {
			Logger2.log(tag, "setupLayoutRecycleview mGroups error");
			return;
		}
		
		CollageLayoutRvGroup group = (CollageLayoutRvGroup) groups.get(gridSize - 1);
		List<CollageLayoutRvItem> mItems = group.mItems;
		if (mItems == null || mItems.isEmpty()) {
			Logger2.log(tag, "setupLayoutRecycleview mItems error");
			return;
		}
		
		BaseEditFragment editView = (BaseEditFragment) view;
		List<CollageLayoutRvItem> layoutItems = group.mItems;
		CollageLayoutFragment fragment = (CollageLayoutFragment) editView;
		// The adapter and its two-row horizontal grid are built only on the first call; later
		// calls only replace the data.
		if (fragment.layoutAdapter == null) {
			fragment.layoutAdapter = new CollageLayoutAdapter2(fragment.context);
			((FragmentCollageLayoutBinding) fragment.binding).containerLayout.rvLayout.setLayoutManager(new GridLayoutManager(fragment.context, 2, GridLayoutManager.HORIZONTAL, false));
			((FragmentCollageLayoutBinding) fragment.binding).containerLayout.rvLayout.setItemAnimator(null);
			((FragmentCollageLayoutBinding) fragment.binding).containerLayout.rvLayout.setAdapter(fragment.layoutAdapter);
			fragment.layoutAdapter.setOnItemClickListener(new LayoutItemClickListener(fragment));
		}
		fragment.layoutAdapter.setNewData((List) layoutItems);
		// The scroll runs after the new data is set, so it can reach the selected layout.
		fragment.scrollToSelectedLayout();
		
	}
	
	public CollageLayoutFragment2(BaseView baseView) {
		// The BaseView passed in must be an OutlineHost, or this cast fails.
		super((OutlineHost) baseView);
	}

	/** The container this page edits, under the name the page reads (= graphicItem, set with it). */
	public ContainerItem containerItem;
	/** The page's hold on the edited item: holder.item is the container (= graphicItem, set with it). */
	public final ItemRef holder = new ItemRef();
	/** The page's result consumer (CollageLayoutFragment.createPresenter sets a PresenterCallback of kind 2). */
	public io.reactivex.functions.Consumer callback;
	/** Set when the page hands over to another page (onFragmentSwitch), before it goes. */
	public boolean fragmentSwitching;

	/** Holds the edited item (holder.item). */
	public static final class ItemRef {
		public Object item;
	}

	@Override
	public void initGraphicItem() {
		// The two aliases copy graphicItem after the superclass step, so they hold whatever that
		// step left in it.
		super.initGraphicItem();
		containerItem = graphicItem;
		holder.item = graphicItem;
	}

	/** The editor holds a collage (three tabs: ratio, layout, border). */
	public final boolean isCollageMode() {
		return graphicItem != null && graphicItem.isCollageMode();
	}

	/** The editor holds a single picture (the ratio tab only): the container's free mode. */
	public final boolean isSingleImageMode() {
		return graphicItem != null && graphicItem.isFreeMode();
	}

	public final void setFragmentSwitching(boolean switching) {
		fragmentSwitching = switching;
	}

	/** A layout picked (the random button, the reset to the first layout) = onLayoutItemClick. */
	public final void applyLayout(int position, CollageLayoutRvItem item, boolean fromUser) {
		onLayoutItemClick(position, item, fromUser);
	}

	/** The apply button: the edit is kept for the tool (= onProgressChanged, as the frame page's onApply). */
	public final void applyEdit(int tool) {
		onProgressChanged(tool);
	}

	/** The cancel: the edit is undone for the tool (= onCancel). */
	public final void cancelEdit(int tool) {
		onCancel(tool);
	}

	/** Clears the collage's selected picture (= resetCollageSelection). */
	public final void resetSelection() {
		resetCollageSelection();
	}

	/**
	 * A ratio picked in the ratio list (RatioItemClickListener's collage case): the container takes
	 * the ratio type (style.blurLevel) and the ratio (style.angle) as a fresh collage load stores
	 * them, its texture size follows the ratio, and it is refit into the preview area as
	 * onNoItemSelected does, with its background stickers; the editor then lays the render area out
	 * for the new ratio.
	 */
	public final void applyRatio(CropRvItem item) {
		ContainerItem current = graphicItem;
		if (current == null || item == null) {
			return;
		}
		// Example: a 16:9 pick stores mode 8 and ratio 1.7777778, the same fields
		// restoreInstanceState reads, so reopening the panel preselects 16:9.
		current.mStyle.blurLevel = item.mCropMode;
		current.mStyle.angle = item.mRatio;
		current.updateTextureSizeForRatio(item.mRatio);
		BaseEditFragment panel = (BaseEditFragment) view;
		// Without a container size from the touch view, the refit to the new ratio is skipped,
		// while the stickers are still reset.
		ImageSize area = panel.touchControlView.getContainerSize();
		if (area != null) {
			Rect rect = AudioUtils.centerCropRect(area, item.mRatio);
			current.onSizeChanged(rect.width(), rect.height());
		}
		Iterator iterator = current.mBgItems.iterator();
		while (iterator.hasNext()) {
			EditableSticker sticker = (EditableSticker) iterator.next();
			sticker.setPreviewPort(sticker.mPreviewPortWidth, sticker.mPreviewPortHeight);
			CropLayoutHelper.getInstance(context).resetTransform(sticker);
			sticker.resetMatrix(current.getRatio(), sticker.getDisplayRatio());
		}
		// The editor layout is refreshed before the render request, so the render uses the new
		// ratio's area.
		panel.hostActivity.refreshEditorLayout();
		panel.requestRender();
	}
}
