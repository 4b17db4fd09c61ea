/*
 * Loads a list of FrameGroup entries on whatever thread runs this Callable, with mode choosing the
 * source. Mode 0 parses the bundled raw resource local_frame_packs through
 * ConfigProvider.parseList. Any other mode asks ConfigProvider for its stored list under id 11 and
 * falls back to an empty list when that config is flagged for download. The owning FramePresenter
 * supplies only the activity whose resources are read.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.frame.FrameGroup;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FrameGroupLoader implements Callable {
    public final int mode;
    public final FramePresenter owner;

    public FrameGroupLoader(FramePresenter framePresenter, int index) {
        mode = index;
        owner = framePresenter;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        FramePresenter owner = this.owner;
        switch (mode) {
            case 0: {
                // The whole raw stream is read into one string before parsing, so mode 0 depends
                // only on the packaged resource and never on stored config.
                String localData = IoUtils.readString(owner.mActivity.getResources().openRawResource(R.raw.local_frame_packs));
                ConfigProvider.getInstance().getClass();
                return ConfigProvider.parseList(FrameGroup.class, localData);
            }
            default: {
                List arrayList;
                if (!TextUtils.isEmpty(null))
                {
                    ConfigProvider.getInstance().getClass();
                    arrayList = ConfigProvider.parseList(FrameGroup.class, null);
                }
                else
                {
                    // When needDownload is true no stored list is used, and the caller gets an
                    // empty, mutable ArrayList rather than null.
                    if (!ConfigProvider.getInstance().needDownload(11)) {
                        arrayList = ConfigProvider.getInstance().loadList(11, FrameGroup.class);
                    }
                    else
                    {
                        arrayList = new ArrayList<>();
                    }
                }
                return arrayList;
            }
        }
    }
}
