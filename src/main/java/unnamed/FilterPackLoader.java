/*
 * Loads a list of FilterCollage items on whichever thread runs this Callable. Kind 0 parses a JSON
 * file bundled as a raw resource. Any other kind loads the list stored by ConfigProvider under id
 * 1 when no download is needed, and returns an empty list otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.filter.FilterCollage;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FilterPackLoader implements Callable {
    public final int kind;
    public final ImageFilterPresenter context;

    public FilterPackLoader(ImageFilterPresenter imageFilterPresenter, int kind) {
        this.kind = kind;
        this.context = imageFilterPresenter;
    }

    @Override
    public final Object call() {
        String json = null;
        ImageFilterPresenter activityHolder = this.context;
        switch (this.kind) {
            case 0:
                // Reads the whole raw resource into one string, using the presenter's context,
                // before the list is parsed.
                String string = IoUtils.readString(activityHolder.context.getResources().openRawResource(R.raw.local_filter_packs));
                ConfigProvider.getInstance().getClass();
                return ConfigProvider.parseList(FilterCollage.class, string);
            default:
                activityHolder.getClass();
                if (!TextUtils.isEmpty(json)) {
                    ConfigProvider.getInstance().getClass();
                    return ConfigProvider.parseList(FilterCollage.class, json);
                } else if (!ConfigProvider.getInstance().needDownload(1)) {
                    return ConfigProvider.getInstance().loadList(1, FilterCollage.class);
                } else {
                    return new ArrayList();
                }
        }
    }
}
