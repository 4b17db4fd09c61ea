/*
 * Routes calls from several listener interfaces (seek bar progress, "cannot use" prompts,
 * view-holder binding, label formatting) to one holder object. The kind field picks the branch,
 * and target holds the object that branch casts and acts on. Each constructor fixes kind and fills
 * target to match, so a caller must pair a kind with a compatible target. Otherwise a
 * ClassCastException is thrown at the first callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;
import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DelegatingHolder2 implements TrackingListener, ViewHolderBinder, SeekBarChangeListener, CannotUseListener, ToStringFormatter {

    // Selects which behaviour the shared methods below apply to.
    public final int kind;
    /**
     * Untyped so one class can carry a collection, executor, handler, fragment or activity; every
     * method casts it to the type its branch expects.
     */
    public Object target;

    /**
     * Kind 11 gets an empty Stack and every other kind an empty LinkedHashMap, so target is never
     * null here.
     */
    public DelegatingHolder2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.target = new Stack();
                break;
            default:
                this.target = new LinkedHashMap();
                break;
        }
    }

    public DelegatingHolder2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 wraps an unbounded cached-style pool: no core threads, a SynchronousQueue that hands
     * each task straight to a thread, and idle threads ending after 60 seconds.
     */
    public DelegatingHolder2(NamedThreadFactory threadFactory) {
        this.kind = 16;

        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                threadFactory);
    }

    public DelegatingHolder2(View view) {
        this.kind = 14;

        // API level R and above get an ImeVisibilityHandler whose view field is set explicitly;
        // older levels get a DispatchingListener built with the same view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ImeVisibilityHandler handler = new ImeVisibilityHandler(9, view);
            handler.view = view;
            target = handler;
        } else {
            target = new DispatchingListener(9, view);
        }
    }

    /**
     * The marker only selects this overload; target is left null, so any method that casts target
     * would fail for this instance.
     */
    public DelegatingHolder2(int kind, boolean marker) {
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(CustomSeekBar customSeekBar, int seekBarProgress, boolean fromUser) {
        switch (kind) {
            case 15:

                // Only user-driven changes apply, so programmatic progress updates do not write
                // back into the sticker.
                if (fromUser) {
                    StickerEditFragment alphaPresenter = (((StickerEditFragment2) target).presenter);

                    StickerItem stickerItem = alphaPresenter.getStickerItem();


                    // With no selected sticker the change is dropped; otherwise the progress value
                    // becomes the alpha directly, such as progress 128 giving mAlpha 128, before a
                    // re-render.
                    if (stickerItem != null) {
                        stickerItem.mAlpha = seekBarProgress;
                        ((StickerEditFragment2) alphaPresenter.view).requestRender();
                    }
                }
                break;
            default:
                CurvedTextStyleFragment curvedTextStyleFragment = (CurvedTextStyleFragment) target;

                // addTextOrPrompt must report true before anything changes, and canAdjust gates
                // the selected item itself.
                if (fromUser && curvedTextStyleFragment.addTextOrPrompt()) {
                    TextFontController textPresenter = curvedTextStyleFragment.presenter;
                    CurvedTextItem textItem = textPresenter.getSelectedTextItem();

                    if (textItem != null && textPresenter.canAdjust(textItem)) {
                        textItem.mCurveOffset = seekBarProgress;
                        // The layout is recomputed before rendering so the new curve offset is
                        // drawn with updated bounds.
                        StickerLayout.getInstance(textPresenter.context).relayout(textItem);
                        ((BaseTextEditFragment) textPresenter.view).requestRender();
                    }

                    (((CurvedTextStyleFragment) target).presenter).getSelectedTextItem();
                    // Runs after any adjustment, even when no item was adjusted, as long as the
                    // user-driven and addTextOrPrompt checks passed.
                    curvedTextStyleFragment.syncSelectedItem();
                }
                break;
        }
    }

    /**
     * Only valid when target is a ToolsEditActivity.
     */
    public void disableEditing() {
        ((ToolsEditActivity) target).disableResponseAd = true;
    }

    @Override
    public void onCannotUse() {
        // Kind 17 reads the selection from a TextBackgroundStyleFragment and every other kind from
        // a TextStrokeStyleFragment; each path shows the same centered string resource.
        switch (kind) {
            case 17:

                if ((((TextBackgroundStyleFragment) target).presenter).getSelectedTextItem() == null) {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                } else {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                }
                break;
            default:
                if ((((TextStrokeStyleFragment) target).presenter).getSelectedTextItem() == null) {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                } else {
                    CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
                }
                break;
        }


    }

    @Override
    public void bindViewHolder(XBaseViewHolder holder) {
        ((PipCropFragment) target).cropView = (CropImageView) holder.getView(R.id.crop_view);
    }

    @Override
    public String format(Object progress) {
        // The progress argument must be an Integer, or the cast throws ClassCastException.
        return ((LabelProvider) target).getLabel((Integer) progress);
    }

}
