package unnamed;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * The defaults of AiExpandViewModel's saved stores: kind 4, the record chain, starts at the photo
 * being edited (null when there is none); kind 5, the list of results that may be restarted, is
 * empty.
 */
public final class ExpandStoreDefaults implements Function0<Object> {
    public final int kind;

    public ExpandStoreDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            // The photo the tools screen edits: its size and path, as the chain's first record.
            ContainerItem container = (ContainerItem) ServiceState.getInstance(AppApplication.getAppContext()).primary;
            GridImageItem item = container == null ? null : container.getEditingGridItem();
            ImageSize size = item == null ? null : ImageUtils.getImageSize(AppApplication.getAppContext(), item.imagePath);
            if (size == null) {
                return null;
            }
            ImageTransform property = new ImageTransform(size.width, size.height, new OriginalRatio(item.imagePath, size.width, size.height));
            return new ExpandRecordChain(property, null, null, null);
        }
        return EmptyList.INSTANCE;
    }
}
