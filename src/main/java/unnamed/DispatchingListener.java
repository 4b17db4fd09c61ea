/*
 * Routes several unrelated UI callbacks through one object whose kind and target, both set at
 * construction, pick the behaviour. Seek-bar moves write a value into the selected curved text
 * item and redraw it. Expand toggles start or stop media in a Q&A entry. The blend-list load
 * either fills and selects in the blend adapter or reports an error. Every method casts target
 * without a check, so a kind and target that do not match fail with ClassCastException when the
 * callback fires, and the keyboard helpers treat target as a View.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.PipBlendBean;
import com.bravonex.pridavio.databinding.FragmentCurvedStyleBinding;
import com.bravonex.pridavio.databinding.FragmentPipBlendBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.setting.QAAdapter;
import com.bravonex.pridavio.widget.normal.ExpandableLayout;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import java.util.List;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.disposables.Disposable;

/**
 * One listener type serving the app's callbacks: the text style pages' seek bars (kinds 11, 12, 13),
 * the Q&A list's expand toggles (kind 5) and the blend list load of PipBlendPresenter. Each method
 * casts target to the type it expects. The library members that the shrinker merged into this class
 * stand in LibraryDispatchingListener.
 */
public class DispatchingListener implements ResultObserver, SeekBarChangeListener, ExpandableLayout.OnExpandListener {
    public final int kind;
    /**
     * Not final, so it may be swapped after construction; each method reads it anew.
     */
    public Object target;

    public DispatchingListener(int position, Object toggleCallback) {
        this.kind = position;
        this.target = toggleCallback;
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser) {
        // Kind 11 sets the background rounding, 12 the curve radius, and every other kind, not
        // only 13, the stroke thickness.
        switch (kind) {
            case 11:
            TextBackgroundStyleFragment textBgFragment = (TextBackgroundStyleFragment) target;
            // Progress set from code never changes the text item; only user drags that also pass
            // addTextOrPrompt do.
            if (fromUser && textBgFragment.addTextOrPrompt()) {
                TextFontController textController = textBgFragment.presenter;
                CurvedTextItem selectedText = textController.getSelectedTextItem();
                if (selectedText != null && textController.canAdjust(selectedText)) {
                    selectedText.mBgRound = progress;
                    ((BaseTextEditFragment)textController.view).requestRender();
                }
                // Runs whether or not an adjustable item was selected.
                textBgFragment.syncSelectedItem();
            }
            break;
            case 12:
            CurvedTextStyleFragment curvedFragment = (CurvedTextStyleFragment) target;
            // Runs for code-driven changes too: a radius of 0 disables the second bar, any other
            // value enables it.
            curvedFragment.binding.sbSecond.setCanUse(progress != 0);
            if (fromUser && curvedFragment.addTextOrPrompt()) {
                TextFontController textController2 = curvedFragment.presenter;
                CurvedTextItem textItem = textController2.getSelectedTextItem();
                if (textItem != null && textController2.canAdjust(textItem)) {
                    textItem.mCurveRadius = progress;
                    // Only the radius change is followed by a relayout of the item before the
                    // render request.
                    StickerLayout.getInstance(textController2.context).relayout(textItem);
                    ((BaseTextEditFragment)textController2.view).requestRender();
                }
                curvedFragment.presenter.getSelectedTextItem();
                curvedFragment.syncSelectedItem();
            }
            break;
            default:
            TextStrokeStyleFragment strokeFragment = (TextStrokeStyleFragment) target;
            if (fromUser && strokeFragment.addTextOrPrompt()) {
                TextFontController strokeController = strokeFragment.presenter;
                CurvedTextItem strokeItem = strokeController.getSelectedTextItem();
                if (strokeItem != null && strokeController.canAdjust(strokeItem)) {
                    strokeItem.mStrokeThickness = progress;
                    ((BaseTextEditFragment)strokeController.view).requestRender();
                }
                strokeFragment.syncSelectedItem();
            }
            break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Loading is hidden before the error is logged and handled, so the indicator clears first.
        PipBlendPresenter pipPresenter = (PipBlendPresenter) target;
        ((PresenterView2) (PipBlendView)pipPresenter.view).showLoading(false);
        Logger2.error(throwable, "PipBlendPresenter");
        pipPresenter.handleLoadError();
    }

    @Override
    public void onExpandChanged(ExpandableLayout accordionEntry, boolean shouldShow) {
        QAAdapter questionAdapter = (QAAdapter) target;
        // Opening restarts animated images in the entry and closing stops them; the adapter's
        // video state follows the same flag.
        if (shouldShow) {
            QAAdapter.restartAnimatedImages(accordionEntry);
        } else {
            QAAdapter.stopAnimatedImages(accordionEntry);
        }
        QAAdapter.setVideosPlaying(questionAdapter, accordionEntry, shouldShow);
    }

    @Override
    public void onSuccess(Object result) {
        List photoInfoList = (List) result;
        PipBlendPresenter pipPresenter = (PipBlendPresenter) target;
        ((PipBlendFragment) (PipBlendView)pipPresenter.view).blendAdapter.setNewData(photoInfoList);
        // After the new list is set, the first bean whose blend type equals the current item's
        // filterType is selected and scrolled to; with filterType 3 and types [0, 3, 5] position 1
        // is chosen, with no match the selection is not changed, and loading is hidden in both
        // cases.
        PipBlendView fragment = (PipBlendView) pipPresenter.view;
        int currentBlendType = pipPresenter.currentItem.filterType;
        PipBlendFragment pipFragment = (PipBlendFragment) fragment;
        List<PipBlendBean> blends = (List<PipBlendBean>) (List) pipFragment.blendAdapter.getData();
        for (int i = 0; i < blends.size(); i++) {
            if (blends.get(i).getBlendType() == currentBlendType) {
                pipFragment.blendAdapter.setSelectedPosition(i);
                pipFragment.layoutManager.smoothScrollToPosition(pipFragment.binding.recyclerBlend, new RecyclerView.State(), i);
                break;
            }
        }
        ((PresenterView2) fragment).showLoading(false);
    }

    /**
     * The disposable is not kept, so this listener offers no way to cancel the load.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Kind 9, the keyboard controller before API 30 (DelegatingHolder2(View)): focuses the target
     * view, or what has focus in its window, or the content root, and shows the soft keyboard on
     * it once it has window focus (PostLayoutRunnable kind 16).
     */
    public void requestViewFocus() {
        android.view.View targetView = (android.view.View) target;
        if (targetView == null) {
            return;
        }
        android.view.View focusedView;
        // An editable view, or one in layout-editor preview, takes focus itself; otherwise the
        // keyboard goes to whatever already holds focus in the window.
        if (targetView.isInEditMode() || targetView.onCheckIsTextEditor()) {
            targetView.requestFocus();
            focusedView = targetView;
        } else {
            focusedView = targetView.getRootView().findFocus();
        }
        if (focusedView == null) {
            focusedView = targetView.getRootView().findViewById(android.R.id.content);
        }
        // Without window focus nothing is posted and the keyboard stays hidden.
        if (focusedView != null && focusedView.hasWindowFocus()) {
            focusedView.post(new PostLayoutRunnable(16, focusedView));
        }
    }

    /**
     * Kind 9: hides the soft keyboard from the target view's window; no view, nothing to hide.
     */
    public void hideKeyboard() {
        android.view.View view = (android.view.View) target;
        if (view != null) {
            ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
