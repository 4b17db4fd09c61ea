package unnamed;

import com.bravonex.pridavio.data.ResourceUtils;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Told when the disabled thickness slider (sbSecond) of a text style page is touched: 22 is the
 * text background page, 24 the text stroke page. Without a text it asks to add one (and selects
 * the text otherwise); with a text it asks to pick a colour first, which enables the slider.
 */
public final class ThicknessCannotUseListener implements CannotUseListener {
    public final int kind;
    public final Object fragment;

    public ThicknessCannotUseListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCannotUse() {
        if (((BaseTextEditFragment) this.fragment).addTextOrPrompt()) {
            CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
        }
    }
}
