package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import org.greenrobot.eventbus.EventBus;
import com.bravonex.pridavio.data.event.OpenCloseFragmentEvent;
import android.os.Bundle;
import android.view.View;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.LayoutImageEditControlBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

import java.util.function.Function;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Base for edit fragments hosted by either ImageEditActivity or ToolsEditActivity; most calls
 * forward to the host activity.
 */
public abstract class BaseEditFragment<T extends HasRootView, V extends OutlineHost, P extends ToolCapability> extends PresenterView2<T, V, P> {
    public ImageEditActivity imageEditActivity;
    public ImageBaseEditActivity hostActivity;
    public ToolsEditActivity toolsEditActivity;
    /** The panel's own root view and the editor's touch view (the frame panel's names). */
    public View rootView;
    public TouchControlView editTouchView;

    public void applyItemElement(int index, BaseItemElement baseItemElement) {
        hostActivity.showUnlockView(baseItemElement, index, getContentHeight());
    }

    /**
     * Height of the panel's bottom part, which the editor keeps free under the picture.
     */
    public int getBottomHeight() {
        return (int) localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
    }

    /**
     * Height of the whole panel; the unlock offer is shown above it.
     */
    public int getContentHeight() {
        return getBottomHeight();
    }

    public void setPreviewVisible(boolean z) {
        // Forwards only once the binding exists.
        if (binding != null) {
            hostActivity.onValueChanged(z);
        }
    }

    public final void revealFromView(ImageView view, int autoJumpIndex, boolean doesOpenAnima) {
        try {
            // Acts as a toggle: if the help panel is already showing, it is closed and nothing new
            // opens.
            if (ClassHelper.isFragmentShown(host, FunctionHelpFragment.class)) {
                AppUtils3.removeFragmentByClass(host, FunctionHelpFragment.class);
                return;
            }

            // Reveal centre is the view's centre in screen coordinates, e.g. a view at (100, 400)
            // sized 80x40 gives (140, 420).
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            int centerX = location[0] + width / 2;
            int centerY = location[1] + height / 2;

            Bundle args = new Bundle();
            args.putInt("Key.Circular.Reveal.CX", centerX);
            args.putInt("Key.Circular.Reveal.CY", centerY);
            args.putBoolean("Key.Do.Open.Anima", doesOpenAnima);
            args.putInt("Key.Image.Auto.Jump", autoJumpIndex);
            args.putInt("Key.Image.Auto.ScrollPosition", 0);
            AppUtils3.addFragment(host, FunctionHelpFragment.class, R.id.full_fragment_container, args, true, true);
        } catch (Exception e) {
            //noop
        }
    }

    public final void hideUnlockView() {
        hostActivity.clearUnlockView();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // hostActivity is set for any host, but exactly one of imageEditActivity or
        // toolsEditActivity is set. Other methods test imageEditActivity != null to pick a branch.
        // A host of any other type fails the ToolsEditActivity cast.
        this.hostActivity = (ImageBaseEditActivity) activity;
        if (activity instanceof ImageEditActivity) {
            this.imageEditActivity = (ImageEditActivity) this.host;
        } else {
            this.toolsEditActivity = (ToolsEditActivity) this.host;
        }
    }

    @Override
    public final boolean isUiBusy() {
        return this.hostActivity.hasUiFlags();
    }

    @Override
    public final void postToRenderer(Runnable runnable) {
        this.hostActivity.runOnRenderThread(runnable);
    }

    @Override
    public final void applyImageFunction(Function function) {
        this.hostActivity.runOnGlThread(function);
    }

    @Override
    public final void refreshSurface() {
        this.hostActivity.refreshRenderSurface();
    }

    @Override
    public final ImageTextureRender getImageRender() {
        return this.hostActivity.mRenderer;
    }

    @Override
    public final void setCallback(ToolCapability callback) {
        this.hostActivity.imagePresenter = callback;
    }

    @Override
    public final ToolCapability getCallback() {
        return this.hostActivity.imagePresenter;
    }

    public final void applyEdits() {
        this.hostActivity.requestSurfaceRender();
    }

    /**
     * The name most panels and presenters use for refreshSurface: a new frame of the edited picture.
     */
    public final void refreshView() {
        refreshSurface();
    }

    public final void requestRender() {
        refreshSurface();
    }

    /** Whether a back press may leave this page; the save page (ImageSaveFragment) says no. */
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * What the presenters call after each edit: a new frame of the edited picture (as refreshSurface).
     */
    public void refresh() {
        refreshSurface();
    }

    /**
     * Drops the sticker the editor's touch view has selected (its frame and handles go away).
     */
    public final void clearSelection() {
        this.touchControlView.setSelectedBoundItem(null);
    }

    /**
     * Queues work on the editor's render thread (the auto-adjust engine is started and released
     * there, next to the GL context).
     */
    public final void enqueue(Runnable runnable) {
        postToRenderer(runnable);
    }

    /** The edited item changed (the time panel's date or time): a new frame of the picture. */
    public final void invalidateView() {
        applyEdits();
    }

    /**
     * Called by the presenters' unlock checks when nothing locked is in use: the unlock prompt
     * goes away.
     */
    public final void finishEditing() {
        hideUnlockView();
    }

    public void onScaleChanged(float f) {
        setScaleFactor(f);
    }

    public final void runAfterLayout(Runnable runnable) {
        View layoutView = this.touchControlView;
        // Without a touch view the runnable runs at once, on the calling thread.
        if (layoutView == null) {
            runnable.run();
            return;
        }

        // Waits for a layout change of the touch view, with a 300 ms fallback
        boolean[] fired = {false};
        // One-element arrays let the task reach the listener built after it and share the fired
        // flag.
        View.OnLayoutChangeListener[] layoutListener = new View.OnLayoutChangeListener[1];
        DeferredRunnable task = new DeferredRunnable(this, fired, layoutView, layoutListener, runnable, 2);
        layoutListener[0] = new LayoutListenerAdapter(0, task);
        layoutView.addOnLayoutChangeListener(layoutListener[0]);
        layoutView.postDelayed(task, 300L);
    }

    @Override
    public final void setItemVisible(int visibilityId, boolean isShow) {
        this.hostActivity.setUiFlag(visibilityId, isShow);
    }

    @Override
    public final ViewModel createViewModel() {
        // ViewModel scoped to ImageEditActivity, under the androidx default key, so the same
        // instance comes back as from a plain lookup.
        ImageEditActivity imageEditActivity = this.imageEditActivity;
        if (imageEditActivity != null) {
            return new ViewModelProvider(imageEditActivity).get(RecommendState.class);
        }
        // Tools host.
        return new ViewModelProvider(this.toolsEditActivity).get(ToolsEditViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Both hosts use ActivityEditBinding, so the control views come from the same layout
        // either way.
        if (this.imageEditActivity != null) {
            ActivityEditBinding binding = (ActivityEditBinding) this.imageEditActivity.binding;
            LayoutImageEditControlBinding layoutControl = binding.layoutControl;
            controlRootView = layoutControl.controlRoot;
            touchControlView = layoutControl.touchControlView;
        } else {
            ActivityEditBinding binding = (ActivityEditBinding) this.toolsEditActivity.binding;
            LayoutImageEditControlBinding layoutControl = binding.layoutControl;
            controlRootView = layoutControl.controlRoot;
            touchControlView = layoutControl.touchControlView;
        }
        rootView = view;
        editTouchView = touchControlView;
        super.onViewCreated(view, bundle);
        // A panel over the editor opens with the editor's panel animation, whose end
        // (AnimaFinishEvent) the panels wait for to build their pages.
        if (getParentFragment() == null) {
            EventBus.getDefault().post(new OpenCloseFragmentEvent(true, getBottomHeight(), hostActivity.mCurGLViewBGColor, false));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel leaves: the editor gives the room back to its tool bar (as at open), shows its
        // toolbar again and its touch view takes its own touches again (type 0, as at open), unless
        // a panel it was opened over stays open (the sticker panel under its photo picker), whose
        // picture area and touches stay as they are.
        if (getParentFragment() == null && !isOverPanel()) {
            touchControlView.setTouchType(0);
            OpenCloseFragmentEvent event = new OpenCloseFragmentEvent(false, hostActivity.baseBottomHeight, hostActivity.mCurGLViewBGColor, true);
            event.mShowToolbar = true;
            EventBus.getDefault().post(event);
        }
    }

    /** Another panel of the editor stays open under this one. */
    private boolean isOverPanel() {
        for (androidx.fragment.app.Fragment panel : getParentFragmentManager().getFragments()) {
            if (panel != this && panel instanceof BaseEditFragment && panel.getView() != null
                    && !panel.isRemoving() && !panel.isHidden()) {
                return true;
            }
        }
        return false;
    }

    public final void setEditingEnabled(boolean isAnima) {
        this.hostActivity.setAnimating(isAnima);
    }

    public final void resetEditor() {
        this.hostActivity.refreshEditorLayout();
    }

    public final void setScaleFactor(float scaleFactor) {
        if (this.imageEditActivity != null) {
            // Scale is applied against the current editRoot size; before layout, width and height
            // are 0.
            this.imageEditActivity.applyLayout(scaleFactor, ((ActivityEditBinding) this.imageEditActivity.binding).editRoot.getWidth(), ((ActivityEditBinding) this.imageEditActivity.binding).editRoot.getHeight());
        } else {
            this.toolsEditActivity.applyLayout(scaleFactor, ((ActivityEditBinding) this.toolsEditActivity.binding).editRoot.getWidth(), ((ActivityEditBinding) this.toolsEditActivity.binding).editRoot.getHeight());
        }
    }

    /**
     * The page's own back step (its cancel button, the back key): by default the base back
     * handling, child pages first. Pages with their own order override it.
     */
    public boolean handleBackPress() {
        return super.onBackPressed();
    }

    public final boolean hasPendingChanges() {
        // The mask clears bit 1 (value 2), so flags 2 give false and 3 give true. A value with the
        // sign bit set is negative and also gives false.
        return (this.hostActivity.activeUiFlags & -3) > 0;
    }

    /**
     * The panel leaves: an override cleans up first, then calls super, which closes the panel
     * (its back-stack entry popped, or removed when it was added without one).
     */
    public void removeFragment(Class<?> cls) {
        onReleaseEditing(cls);
        onSwitchOut(cls);
        onFragmentRemoved(cls);
        onRemoveFragment(cls);
        if (getActivity() instanceof AppCompatActivity) {
            AppUtils3.removeFragmentInstance((AppCompatActivity) getActivity(), this);
        }
    }

    /** The panel stops editing as it leaves (before it is removed); the frame panel detaches its touch listener. */
    public void onReleaseEditing(Class<?> cls) {
    }

    /** The same leave hook under the doodle panel's name (it detaches its canvas and touch listener there). */
    public void onSwitchOut(Class<?> cls) {
    }

    /** The same leave hook under the blur panel's name (it detaches its gesture listener there). */
    public void onFragmentRemoved(Class<?> cls) {
    }

    /** The same leave hook under the background panel's name (its presenter releases its loads there). */
    public void onRemoveFragment(Class<?> cls) {
    }

    /** Whether a swipe over the picture may switch it while this panel is open (the eraser panels say no). */
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Opens another panel (by class, with its arguments) over this one, which stays (added, not
     * replaced), so it takes the panel's fragment result when that closes (adjust: flash's result).
     */
    public void openFragment(Class<?> cls, Bundle args) {
        AppUtils3.showFullFragment(hostActivity, cls, args);
    }

    /** Redraws the edited picture after the panel changed its layout. */
    public void updateView() {
        requestRender();
    }

    /**
     * Asks whether to go on while locked content is in use (the apply button with the unlock
     * offer showing): the screen's name as title; OK runs onConfirm, cancel leaves all as it is.
     */
    public void showConfirmDialog(String title, Runnable onConfirm) {
        if (!isAdded()) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
