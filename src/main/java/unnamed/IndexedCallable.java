package unnamed;

import android.graphics.Bitmap;

import com.bravonex.pridavio.data.itembean.background.BgBlurItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * A background job with three inputs; kind selects the job, as in MultiTaskCallable.
 * 5: the collage background page's blur list for one picture (presenter, its BgPath, the file to
 * read): the picture is read through the shared bitmap cache and handed back as the list's first
 * entry, which DispatchingCallback kind 2 checks for a bitmap before it shows the list.
 */
public final class IndexedCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public IndexedCallable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 5: {
                ImageBgStylePresenter presenter = (ImageBgStylePresenter) this.first;
                BgPath bg = (BgPath) this.second;
                String path = (String) this.third;
                Bitmap bitmap = CommonUtils.loadCachedBitmap(presenter.context, new CacheKey(path), path);
                ArrayList<BgBlurItem> items = new ArrayList<>();
                BgBlurItem item = new BgBlurItem(bg);
                item.mBitmap = bitmap;
                items.add(item);
                return items;
            }
            default:
                return null;
        }
    }
}
