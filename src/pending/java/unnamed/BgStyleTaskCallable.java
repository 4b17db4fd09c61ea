package unnamed;

import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * A list the collage background pages load off the main thread for ImageBgStylePresenter. Kind 1,
 * the pattern page's: every pattern of the groups in local_background_pattern (as CutoutBgPresenter
 * reads them), in group order, handed to ResultListConsumer kind 0.
 */
public final class BgStyleTaskCallable implements Callable {
    public final ImageBgStylePresenter presenter;
    public final int kind;

    public BgStyleTaskCallable(ImageBgStylePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        String json = IoUtils.readString(presenter.context.getResources().openRawResource(R.raw.local_background_pattern));
        ArrayList<CutoutBgGroup> groups = new Gson().fromJson(json, new TypeToken<ArrayList<CutoutBgGroup>>() {
        }.getType());
        ArrayList<PatternBgRvItem> items = new ArrayList<>();
        if (groups != null) {
            for (CutoutBgGroup group : groups) {
                if (group.mItems != null) {
                    items.addAll(group.mItems);
                }
            }
        }
        return items;
    }
}
