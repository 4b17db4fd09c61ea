package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.concurrent.Callable;

public final class PresenterCallable implements Callable {
    public final int kind;
    public final ImageBgStylePresenter2 presenter;
    /**
     * The presenter of the other screens' loads (new PresenterCallable(kind, presenter[, arg])).
     */
    public final Object target;
    public final Object arg;

    public PresenterCallable(ImageBgStylePresenter2 presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
        this.target = null;
        this.arg = null;
    }

    public PresenterCallable(int kind, Object target) {
        this(kind, target, null);
    }

    public PresenterCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.presenter = null;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        if (this.presenter == null) {
            return callTarget();
        }
        // Kind 0 loads background colors from a raw resource, 1 loads preset items, and any other
        // kind loads custom items.
        switch (this.kind) {
            case 0:
                return SerializationHelper.loadFromRaw(this.presenter.context, R.raw.local_background_color);
            case 1:
                return CommonUtils.loadPresetItems(this.presenter.context);
            default:
                return CommonUtils.loadCustomItems(this.presenter.context);
        }
    }

    /**
     * Kind 16: the blur page's items (see the case). Kind 18: the effect screen's tabs, read from the local effect files (EffectGroupsLoader) with
     * the screen's localized context; TaskDispatcher kind 3 hands them to the adapters.
     */
    private Object callTarget() {
        switch (this.kind) {
            case 15: {
                // The free-style frame page's colour list: the background colours, as the
                // colour pages read them (PresenterConsumer kind 22 shows them).
                FreeStyleFramePresenter framePresenter = (FreeStyleFramePresenter) this.target;
                return SerializationHelper.loadFromRaw(framePresenter.context, R.raw.local_background_color);
            }
            case 6: {
                // The headshot page's source photo (arg): its faces, as the carton page finds them
                // (FaceDetectManager.detectFace); PresenterConsumer kind 2 hands them on. With no
                // face found the load ends in its error consumer and no face is picked.
                HeadshotPresenter headshotPresenter = (HeadshotPresenter) this.target;
                android.graphics.Bitmap photo = android.graphics.BitmapFactory.decodeFile((String) this.arg);
                return FaceDetectManager.getInstance(headshotPresenter.context).detectFace(photo);
            }
            case 14: {
                // The face tool's features that a user without pro unlocks: all of them, as the
                // AI beauty items but "none" (ToolTaskContinuation). PresenterConsumer kind 17
                // keeps their names for the tool's unlock offer.
                java.util.ArrayList names = new java.util.ArrayList();
                for (Object feature : FaceFeatures.allFeatures) {
                    names.add(((FaceFeature) feature).name);
                }
                return names;
            }
            case 16: {
                // The blur page's list (BlurEraserFragment): the "none" item (type 0), then the
                // items of the blur effect files (EffectGroupsLoader) in order; PresenterConsumer
                // kind 0 hands them to the page.
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) this.target;
                java.util.ArrayList items = new java.util.ArrayList();
                items.add(new EffectRvItem(0));
                for (EffectCollage collage : EffectGroupsLoaderKt.loadLocalBlurEffects(((BlurEraserFragment) blurPresenter.view).localeContext)) {
                    for (EffectGroup group : (java.util.List<EffectGroup>) collage.mGroups) {
                        items.addAll(group.mItems);
                    }
                }
                return items;
            }
            case 25: {
                // The remove history's undo or redo (ImageRemovePresenter.notifyItem; VersatileHolder
                // then records the step) and the cancel's photo on entry: the step's picture goes on
                // the image item as a remove's result does (TaggedCallback kind 0).
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) this.target;
                String path = ((com.bravonex.pridavio.data.itembean.remove.RemoveOpDada) this.arg).path;
                android.graphics.Bitmap picture = ImageLoadUtils.loadBitmapFromDisk(removePresenter.context, path, removePresenter.maxTextureSize, false, false);
                TaggedCallback visitor = new TaggedCallback(0, removePresenter, picture, path);
                return io.reactivex.Single.create(emitter -> visitor.visit(new SingleEmitterAdapter(emitter))).blockingGet() != null;
            }
            case 18:
                EffectPresenter effectPresenter = (EffectPresenter) this.target;
                return EffectGroupsLoaderKt.loadLocalBlendEffects(((EffectFragment) effectPresenter.view).localeContext);
            default:
                throw new IllegalArgumentException("PresenterCallable kind " + this.kind);
        }
    }
}
