package unnamed;

/**
 * The colour picker and palette callback of the text stroke page: a picked colour becomes the
 * selected text's stroke colour (0 disables the stroke sliders), and closing the picker puts the
 * swatch selection back on the text's stroke colour.
 */
public final class StrokeColorCallback implements OnColorChangedListener, PlaybackListener {
    public final TextStrokeStyleFragment fragment;

    public StrokeColorCallback(TextStrokeStyleFragment fragment) {
        this.fragment = fragment;
    }

    public void apply(int color) {
        fragment.presenter.setStrokeColor(color);
        fragment.setSeekBarsEnabled(color != 0);
        fragment.syncSelectedItem();
    }

    @Override
    public void onColorChanged(int color) {
        fragment.colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(color, fragment.colorAdapter.getData(), false));
        apply(color);
    }

    @Override
    public void onIndexChanged(int color) {
        onColorChanged(color);
    }

    @Override
    public void onFinished2() {
        CurvedTextItem item = fragment.presenter.getSelectedTextItem();
        if (item != null) {
            fragment.colorAdapter.setSelectedPosition(AppUtils2.indexOfColor(item.mStrokeColor, fragment.colorAdapter.getData(), false));
        }
        fragment.syncSelectedItem();
    }
}
