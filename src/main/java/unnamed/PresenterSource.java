package unnamed;

import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import lornenor.pictureeditor.photoeditor.R;

/**
 * A list the collage background pages load off the main thread for ImageBgStylePresenter. Kind 2,
 * the gradient page's: the preset gradients of local_background_gradient (as the cutout gradient
 * page reads them), handed to ResultListConsumer kind 1.
 */
public final class PresenterSource implements ObservableOnSubscribe {
    public final ImageBgStylePresenter presenter;
    public final int kind;

    public PresenterSource(ImageBgStylePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        String json = IoUtils.readString(presenter.context.getResources().openRawResource(R.raw.local_background_gradient));
        ArrayList<BgGradientItem> items = new Gson().fromJson(json, new TypeToken<ArrayList<BgGradientItem>>() {
        }.getType());
        emitter.onNext(items == null ? new ArrayList<BgGradientItem>() : items);
        emitter.onComplete();
    }
}
