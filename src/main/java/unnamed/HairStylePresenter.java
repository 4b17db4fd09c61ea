package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Presenter of one hair style page (HairStyleFragment, style or colour tab). applyStyle runs the
 * cloud hair task for the style on the face picked in the parent HairContainerFragment; the
 * task's callbacks (CallbackAdapter as the operator's StoreListener: start, result, failure) fill
 * resultPath/isProcessing, and applyResult puts the result on the picked face through the
 * container's HairPresenter, pushing the previous result on the undo list.
 */
public final class HairStylePresenter extends BasePresenter {
    public final LifecycleOwner lifecycleOwner;
    public HairTaskConfig taskConfig = new HairTaskConfig();
    /** The style name of the last applied style. */
    public String lastStyleName = "";
    /** The result (mask) path of the current style; "" while none. */
    public String resultPath = "";
    /** True while resultPath holds a result for the current style that is not applied yet. */
    public boolean isProcessing;
    /** The colour page: its requests are "hair_color" functions. */
    public boolean isHairColor;
    public HairStyleItem currentItem;
    /** When the running task started (ms); 0 when none is timed. */
    public long startTime;
    public ProcessTask processTask;
    public CloudAiTaskOperator controller;

    /**
     * The running upload of one style; cancelling its job (back key on the progress sheet) also
     * cancels the cloud task.
     */
    public static final class ProcessTask {
        public Job job;
    }

    public HairStylePresenter(HairStyleView view, LifecycleOwner lifecycleOwner) {
        super(view);
        this.lifecycleOwner = lifecycleOwner;
    }

    public final HairContainerFragment getContainer() {
        Fragment parent = ((Fragment) this.view).getParentFragment();
        return parent instanceof HairContainerFragment ? (HairContainerFragment) parent : null;
    }

    /**
     * Applies a style to the picked face: the default item (no style name) removes the hair
     * result, a result already made for this face and image is applied at once, anything else
     * starts the cloud hair task.
     */
    public final void applyStyle(HairStyleItem item) {
        this.currentItem = item;
        this.resultPath = "";
        this.isProcessing = false;
        this.lastStyleName = item.getStyleName();
        HairContainerFragment container = getContainer();
        if (container == null) {
            return;
        }
        HairPresenter hairPresenter = container.presenter;
        if (item.getStyleName().length() == 0) {
            this.isProcessing = true;
            applyResult();
            return;
        }
        ContainerItem graphicItem = hairPresenter.graphicItem;
        GridImageItem gridItem = graphicItem != null ? graphicItem.getEditingGridItem() : null;
        Track2 hairData = hairPresenter.hairData;
        if (gridItem == null || hairData == null) {
            return;
        }
        String imagePath = gridItem.imagePath;
        int faceIndex = hairData.rank;
        String function = item.getItemFunction(imagePath, faceIndex);
        if (this.isHairColor) {
            function = "hair_color" + function.substring("hair".length());
        }
        this.taskConfig.function = function;
        this.taskConfig.faceIndex = faceIndex;
        this.taskConfig.imagePath = imagePath;
        String cached = item.getResultMap().get(function);
        if (cached != null && CommonUtilsKt.isValidFilePath(cached)) {
            this.resultPath = cached;
            this.isProcessing = true;
            applyResult();
            return;
        }
        startTask(function, faceIndex, imagePath);
    }

    private void startTask(String function, int faceIndex, String imagePath) {
        ProcessTask running = this.processTask;
        if (running != null && running.job != null) {
            running.job.cancel(null);
        }
        if (this.controller == null) {
            this.controller = new CloudAiTaskOperator(this.lifecycleOwner.getLifecycle());
        }
        final CloudAiTaskOperator operator = this.controller;
        operator.statusListener = new CallbackAdapter(9, this);
        final FaceDetectionResult request = new FaceDetectionResult(function);
        request.faceIndex = faceIndex;
        ProcessTask task = new ProcessTask();
        // On the main thread, as the other tools call uploadFile: its start and failure callbacks
        // (CallbackAdapter kind 9) show the progress sheet and the failure on the page.
        task.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            operator.uploadFile(request, imagePath);
            // The job stays active so that cancelling it also cancels the cloud task.
            return DelayKt.awaitCancellation(continuation);
        });
        task.job.invokeOnCompletion(cause -> {
            if (cause instanceof CancellationException) {
                operator.cancelTasks();
            }
            return Unit.INSTANCE;
        });
        this.processTask = task;
    }

    /**
     * Puts the pending result on the picked face. The face's current result goes on the undo
     * list first (HairStyleFragment.addRecentKeyword), so undo brings it back.
     */
    public final void applyResult() {
        if (!this.isProcessing) {
            return;
        }
        this.isProcessing = false;
        HairContainerFragment container = getContainer();
        if (container == null) {
            return;
        }
        HairPresenter hairPresenter = container.presenter;
        Track2 hairData = hairPresenter.hairData;
        List pending = hairData != null ? hairData.pending : null;
        String current = pending != null ? (String) CollectionsKt.lastOrNull(pending) : null;
        ((HairStyleFragment) this.view).addRecentKeyword(current == null ? "" : current);
        hairPresenter.applyColorSource(this.resultPath);
        container.updateCompareVisibility();
    }

    @Override
    public void destroy() {
        ProcessTask running = this.processTask;
        if (running != null && running.job != null) {
            running.job.cancel(null);
        }
        if (this.controller != null) {
            this.controller.statusListener = null;
        }
        super.destroy();
    }
}
