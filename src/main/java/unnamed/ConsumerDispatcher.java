/*
 * Acts as a Consumer whose behaviour is chosen by the type given at construction. Type 0 passes
 * the value to a CartonPresenter's applyImageSize. Any other type adds a StickerGroup to the
 * target list, but only when its isTemp flag is set.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ConsumerDispatcher implements Consumer {
    public final Object target;
    public final int type;

    public ConsumerDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                ((CartonPresenter) this.target).applyImageSize((ImageSize) obj);
                return;
            default:
                ArrayList arrayList = (ArrayList) this.target;
                StickerGroup stickerGroup = (StickerGroup) obj;
                if (stickerGroup.isTemp) {
                    arrayList.add(stickerGroup);
                    return;
                }
                return;
        }
    }
}
