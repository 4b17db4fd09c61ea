package unnamed;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextPresetBean;
import com.bravonex.pridavio.data.itembean.text.TextTimeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one preset tab of the text panel (run on the IO scheduler by ImageTextPresenter /
 * TextStickerPresenter.loadPresetsAsync): the tab's raw JSON resource, parsed as text presets
 * (kind 0) or time presets (kind 1). A tab without a resource, or one that fails to read, has no
 * presets.
 */
public final class PresetLoadTask implements Callable<List<BaseTextPresetBean>> {
    public final ImageTextPresenter presenter;
    public final int rawRes;
    public final String tabName;
    public final int kind;

    public PresetLoadTask(ImageTextPresenter presenter, int rawRes, String tabName, int kind) {
        this.presenter = presenter;
        this.rawRes = rawRes;
        this.tabName = tabName;
        this.kind = kind;
    }

    @Override
    public List<BaseTextPresetBean> call() {
        List<BaseTextPresetBean> presets = new ArrayList<>();
        if (this.rawRes == 0) {
            return presets;
        }
        Context context = this.presenter.context;
        String json = IoUtils.readString(context.getResources().openRawResource(this.rawRes));
        Class<? extends BaseTextPresetBean> beanClass = this.kind == 1 ? TextTimeBean.class : TextPresetBean.class;
        presets.addAll(ConfigProvider.parseList(beanClass, json));
        return presets;
    }
}
