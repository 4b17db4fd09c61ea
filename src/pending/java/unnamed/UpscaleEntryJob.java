/*
 * Coroutine body that reads the pixel size of the image at $imagePath and adds a new
 * UpscaleImageEntry for it, in source mode, to the presenter's entry store. create makes a fresh
 * instance for each run with the same presenter and path, and invoke runs it at once.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry;
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntryKt;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

public final class UpscaleEntryJob extends SuspendLambda2 implements SuspendFunction2 {
    public final UpscalePresenter this$0;
    public final String $imagePath;

    public UpscaleEntryJob(UpscalePresenter upscalePresenter, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = upscalePresenter;
        this.$imagePath = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new UpscaleEntryJob(this.this$0, this.$imagePath, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly, discards its result and always returns the unit value.
        UpscaleEntryJob upscalePresenter = (UpscaleEntryJob) create((CoroutineScope2) obj, (Continuation2) obj2);
        UnitObject unit = UnitObject.instance;
        upscalePresenter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineCleanup.unwrapAndThrow(obj);
        ImageSize sizeByFile = com.bramerel.baseutils.utils.ImageUtils.getImageSize(this.this$0.context, this.$imagePath);
        UpscaleImageEntry.ImageInfo originImage = UpscaleImageEntryKt.createImageInfo(AiUpscalerMode.SRC.INSTANCE, this.$imagePath, sizeByFile.width, sizeByFile.height);
        // The measured width and height go into the origin image info; the remaining entry
        // arguments are passed as null.
        UpscaleImageEntry upscaleImageEntry = new UpscaleImageEntry(originImage, null, null, null, null, 30, null);
        this.this$0.imageEntryHolder.store.add(upscaleImageEntry);
        return UnitObject.instance;
    }
}
