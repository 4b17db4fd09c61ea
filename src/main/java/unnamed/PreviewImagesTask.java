package unnamed;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.PreviewImageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds the image preview's pages from its paths: each image with the size it is loaded at (its
 * own size, the longer side at most 1280 px). Unreadable images are left out.
 */
public final class PreviewImagesTask implements Callable<List<PreviewImageBean>> {
    public static final int MAX_SIDE = 1280;
    public final ImagePreviewFragment fragment;

    public PreviewImagesTask(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<PreviewImageBean> call() {
        List<PreviewImageBean> pages = new ArrayList<>();
        for (Object item : fragment.imagePaths) {
            String path = (String) item;
            ImageSize size = ImageUtils.getImageSize(fragment.localeContext, path);
            if (size == null || size.width <= 0 || size.height <= 0) {
                continue;
            }
            int longer = Math.max(size.width, size.height);
            if (longer > MAX_SIDE) {
                size = new ImageSize(size.width * MAX_SIDE / longer, size.height * MAX_SIDE / longer);
            }
            pages.add(new PreviewImageBean(size, path));
        }
        return pages;
    }
}
