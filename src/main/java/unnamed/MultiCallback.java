/*
 * Combines a bitmap callback, an Rx consumer and an emitter subscriber, where kind selects the
 * target's type and behaviour and index carries a per-kind number. Kind 1 bitmaps go to an
 * AbstractEditPresenter, which posts a fallback task for null or runs a graphics-context action;
 * other kinds apply the bitmap to an ImageCropPresenter2 at index.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import com.google.android.exoplayer2.Player;

public final class MultiCallback implements Consumer, BitmapCallback, EmitterSubscriber {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments arrive as index, kind, target, unlike the field order.
     */
    public MultiCallback(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ImageCropPresenter2 presenter;
        AbstractEditPresenter holder;
        switch (this.kind) {
            case 1:
                holder = (AbstractEditPresenter)this.target;
                if (bitmap == null) {
                    holder.handler.post((new TaskRunner2(17, holder)));
                } else {
                    GraphicsContextManager.getInstance(holder.context).execute(new ActionRunnable2(holder, bitmap, this.index, 4, false));
                }
                break;
            default:
                presenter = (ImageCropPresenter2)this.target;
                int index = this.index;

                try {
                    presenter.applyBitmap(index, bitmap);
                } catch (Exception e) {
                    presenter.postCaptureResult(null, null, null);
                }
        }

    }

    /**
     * Kind 0 stores the list on a CollageLayoutFragment2 and sets up its recycler view around
     * index; other kinds rebuild an ImageBgStylePresenter color list.
     */
    @Override
    public void accept(Object value) {
        ImageBgStylePresenter presenter;
        switch (this.kind) {
            case 0:
                CollageLayoutFragment2 fragment = (CollageLayoutFragment2)this.target;
                fragment.groups = (List)value;
                fragment.setupLayoutRecyclerView(this.index);
                return;
            default:
                presenter = (ImageBgStylePresenter)this.target;
                List colors = (List)value;
                // The cached list is cleared and refilled in place, and that same instance goes to
                // showItems.
                ArrayList items = presenter.itemCache;
                items.clear();
                items.add(new ColorRvItem(ColorRvItem.MultiItemType_Icon, 1, R.drawable.icon_color_pipette));
                items.add(new ColorRvItem(ColorRvItem.MultiItemType_Pic, 2, R.mipmap.icon_color_rainbow));
                // index counts the slots before the colors: pipette, rainbow, optional
                // transparent, then blank placeholders. For index 6 that is 2 + 1 + 3 with
                // transparent or 2 + 4 without; below 2, or 2 with transparent, adds no
                // placeholders.
                int placeholderCount = this.index - 2;
                if (presenter.hasTransparentItem()) {
                    --placeholderCount;
                    items.add(new ColorRvItem(ColorRvItem.MultiItemType_Pic, 4, R.mipmap.icon_color_tranparent));
                }

                for(int i = 0; i < placeholderCount; ++i) {
                    items.add(new ColorRvItem(ColorRvItem.MultiItemType_Color, -1, -1));
                }

                items.addAll(colors);
                ((PlaybackView)presenter.view).showItems(items);
        }

    }

    @Override
    public void onCompleted(SingleCreateEmitter emitter) {
        // Casts target to ImageCropPresenter2 whatever the kind.
        ActivityHolder holder = (ImageCropPresenter2)this.target;
        GraphicsContextManager.getInstance(holder.context).execute(new DispatchRunnable9(holder, this.index, emitter, 7));
    }
}
