package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * Presenter of the text panel (TextFragment). Its pages edit the text items bound to the picture
 * being edited; the panel's apply and cancel go through AbstractEditPresenter's onProgressChanged
 * and onCancel, as the other panels do, the apply recording the texts as one TEXT step. Text needs
 * no matting and keeps the items' order.
 */
public final class TextPresenter extends AbstractEditPresenter {
    /**
     * Text a new or emptied text item shows (the panel sets it to R.string.default_textstring).
     */
    public String defaultText;

    public TextPresenter(OutlineHost host) {
        super(host);
    }

    @Override
    public final String getPresenterName() {
        return "TextPresenter";
    }

    @Override
    public final int getSourceType() {
        return EditOpTags.TEXT;
    }

    /**
     * The panel's apply: unless the texts are as the panel found them, a copy of the picture is one
     * TEXT step of the editor's history (as the sticker panel's apply records its step, and as the
     * editor records a text typed outside the panel); the generic non-matting apply records none.
     */
    @Override
    public final void onProgressChanged(int progress) {
        if (!this.graphicItem.isSameBounds(this.mPreBoundItemList)) {
            try {
                BackForwardManager.getOrCreateInstance(this.context, "default").replay(new ApplyCommand(EditOpTags.TEXT, this.graphicItem.clone()));
            } catch (CloneNotSupportedException e) {
                Logger2.log("TextPresenter", "onClickApply " + e);
            }
        }
        super.onProgressChanged(progress);
    }

    @Override
    public final boolean isMattingSupported() {
        return false;
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }

    /**
     * Brings the picture's text state in line with the panel: the container gets the default text,
     * and the editor's touch view frames the selected item when it is a text (nothing otherwise).
     * The panel calls it when it opens and again when it closes.
     */
    public final void syncTextItem() {
        ContainerItem container = (ContainerItem) this.serviceState.primary;
        if (container == null) {
            return;
        }
        container.setDefaultText(this.defaultText);
        StickerItem selected = container.getSelectedBoundItem();
        BaseEditFragment panel = (BaseEditFragment) this.host;
        panel.touchControlView.setSelectedBoundItem(selected instanceof CurvedTextItem ? selected : null);
        panel.refresh();
    }
}
