/*
 * Presenter for a skin tone edit screen. It keeps the current EffectSettings in toneState, the
 * chosen SkinToneRvItem, and each style's last slider value keyed by style key. selectStyle
 * matches the settings' name against the item list to pick the selected item, then shows or hides
 * the strength bar. updateStrength writes slider changes into the settings, asks the view to
 * render and re-checks the unlock prompt. When the presenter becomes ready or is destroyed, the
 * settings are flagged as processing and dropped, so later calls treat them as absent.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem;
import com.bravonex.pridavio.databinding.FragmentSkinToneBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SkinTonePresenter extends AbstractEditPresenter {
    public SkinToneRvItem selectedItem;
    public EffectSettings toneState;
    /**
     * Maps a style key to its last slider value, 0 to 100. selectStyle fills it from the settings'
     * strength and updateStrength from the slider.
     */
    public final HashMap progressByStyle = new HashMap();

    public SkinTonePresenter(SkinToneView extraMarker) {
        super(extraMarker);
    }

    @Override
    public final boolean isMattingSupported() {
        EffectSettings effectSettings = this.toneState;
        if (effectSettings == null) {
            return false;
        }
        return !effectSettings.isDefault();
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_47;
    }

    @Override
    public final void onPresenterReady() {
        EffectSettings effectSettings = this.toneState;
        if (effectSettings != null) {
            effectSettings.isProcessing = true;
        }
        this.toneState = null;
    }

    /**
     * Pro users get no prompt. Otherwise the view receives UnlockBean(2) through applyItemElement
     * with code 50 when a pro-only style is selected and its settings differ from the default. In
     * every other case it receives UnlockBean(0), including when nothing is selected or there are
     * no settings.
     */
    public final void requestUnlock() {
        if (BillingHelper.getInstance(this.context).isPro()) {
            return;
        }
        EffectSettings effectSettings = this.toneState;
        SkinToneRvItem skinToneRvItem;
        int i;
        if (effectSettings != null && (skinToneRvItem = this.selectedItem) != null && skinToneRvItem.isPro() && !effectSettings.isDefault()) {
            i = 2;
        } else {
            i = 0;
        }
        ((BaseEditFragment) ((SkinToneView) this.view)).applyItemElement(50, new UnlockBean(i));
    }

    /**
     * Returns the index to select: the first item whose style key equals the settings' name, or 0
     * when nothing matches or there are no settings. For example, keys [none, warm, cool] with the
     * name "cool" give 2, and a strength of 0.35 sets the bar to 35.
     */
    public final int selectStyle(List list) {
        // getClass makes a null list fail here, before any state is read.
        list.getClass();
        EffectSettings effectSettings = this.toneState;
        if (effectSettings == null) {
            return 0;
        }
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (java.util.Objects.equals(((SkinToneRvItem) it.next()).getStyleKey(), effectSettings.getName())) {
                break;
            } else {
                i++;
            }
        }
        // A result of -1 (no match) becomes null here and then falls back to index 0.
        Integer num = i;
        if (i < 0) {
            num = null;
        }
        int intValue = num != null ? num.intValue() : 0;
        // getOrNull yields null for an empty list, which leaves nothing selected and hides the
        // bar.
        SkinToneRvItem skinToneRvItem = (SkinToneRvItem) CollectionsKt.getOrNull(list, intValue);
        this.selectedItem = skinToneRvItem;
        ViewRef viewRef = this.view;
        // The none item has no strength to adjust, so the bar is hidden for it just as when
        // nothing is selected.
        if (skinToneRvItem != null && !skinToneRvItem.isNone()) {
            int roundToInt = CommonUtilsKt.roundToInt(effectSettings.getStrength() * 100.0f);
            this.progressByStyle.put(skinToneRvItem.getStyleKey(), Integer.valueOf(roundToInt));
            SkinToneFragment skinToneFragment = (SkinToneFragment) ((SkinToneView) viewRef);
            ViewUtils.setVisible(skinToneFragment.binding.topContainer, true);
            skinToneFragment.binding.topContainer.setSeekBarProgress(roundToInt, 0);
        } else {
            ViewUtils.setVisible((((SkinToneFragment) ((SkinToneView) viewRef)).binding).topContainer, false);
        }
        return intValue;
    }

    /**
     * The strength slider (0 to 100) of the selected style: remembered per style key and set on the
     * tone settings, which the renderer reads.
     */
    public final void updateStrength(int progress) {
        EffectSettings effectSettings = this.toneState;
        SkinToneRvItem skinToneRvItem = this.selectedItem;
        if (effectSettings == null || skinToneRvItem == null || skinToneRvItem.isNone()) {
            return;
        }
        this.progressByStyle.put(skinToneRvItem.getStyleKey(), Integer.valueOf(progress));
        // The settings take a strength from 0 to 1, so a slider value of 75 is stored as 0.75.
        effectSettings.update(skinToneRvItem.getStyleKey(), progress / 100.0f);
        ((BaseEditFragment) ((SkinToneView) this.view)).requestRender();
        // Checked after every change, because moving a pro style away from its default is what
        // triggers the unlock prompt.
        requestUnlock();
    }

    @Override
    public final String getPresenterName() {
        return "SkinTonePresenter";
    }

    @Override
    public final void onDestroy() {
        EffectSettings effectSettings = this.toneState;
        if (effectSettings != null) {
            effectSettings.isProcessing = true;
        }
        this.toneState = null;
        super.onDestroy();
    }
}
