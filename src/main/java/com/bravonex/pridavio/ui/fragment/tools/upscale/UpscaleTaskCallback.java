/*
 * Turns the upscale task's listener callbacks into the result of a suspended coroutine. A
 * successful task resumes the continuation with its result URL. A failed task, or a success with
 * an empty URL, resumes it with an exception instead; the mode is used only to label the empty-URL
 * error. A stage-time report with status 1 and a negative value only switches the presenter's
 * upscale dialog to state 1. Both terminal callbacks return early once the continuation is no
 * longer active, so a cancelled or already resumed coroutine is not resumed again.
 */
package com.bravonex.pridavio.ui.fragment.tools.upscale;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import unnamed.Logger2;
import unnamed.StoreListener;
import unnamed.UpscaleFragment;
import unnamed.UpscaleView;

public final class UpscaleTaskCallback implements StoreListener {
    public final CancellableContinuation continuation;
    public final UpscalePresenter presenter;
    public final AiUpscalerMode upscalerMode;

    public UpscaleTaskCallback(CancellableContinuation continuation, AiUpscalerMode upscalerMode, UpscalePresenter presenter) {
        this.continuation = continuation;
        this.upscalerMode = upscalerMode;
        this.presenter = presenter;
    }

    @Override
    public final void onTaskStart(String taskUuid) {
        Logger2.log(3, "UpscalePresenter", "upscale onTaskStart hasCache:false");
    }

    @Override
    public final void onTaskStageTime(int status, long value, String taskUuid) {
        if (status == 1 && value < 0) {
            // The presenter's view is assumed to be the upscale fragment; any other view type
            // fails the cast.
            UpscaleView view = (UpscaleView) this.presenter.view;
            ((UpscaleFragment) view).getOrCreateUpscaleDialog().setState(1);
        }
    }

    @Override
    public final void onTaskSuccess(int status, String taskUuid, String resultUrl, String message) {
        CancellableContinuation cont = this.continuation;
        if (!cont.isActive()) {
            return;
        }
        if (resultUrl == null || resultUrl.length() == 0) {
            AiUpscalerMode mode = this.upscalerMode;
            cont.resumeWith(ResultKt.createFailure(new IllegalArgumentException(mode + " resultUrl is empty")));
            return;
        }
        // A plain value passed to resumeWith counts as a successful Result, so the suspended
        // caller receives the URL string itself.
        cont.resumeWith(resultUrl);
    }

    @Override
    public final void onTaskFailed(int versionCode, int errorCode, String errorMessage, String detail) {
        CancellableContinuation cont = this.continuation;
        if (!cont.isActive()) {
            return;
        }
        // When detail is null the cause gets an empty message, but the outer message still reads
        // "msg=null", for example "code=5 msg=null".
        UpscalePresenter.UpscaleEnhanceException exception = new UpscalePresenter.UpscaleEnhanceException("upscale enhance failed: code=" + errorCode + " msg=" + detail, new IllegalStateException(detail == null ? "" : detail));
        cont.resumeWith(ResultKt.createFailure(exception));
    }
}
