package unnamed;

import com.bravonex.pridavio.data.itembean.save.RecommendedAppInformation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The save page's "recommended app" load (ImageSaveFragment subscribes it; SaveBitmapObserver kind 0
 * shows the result). The slot is an ad slot and ads never fill: the list is always empty.
 */
public final class RecommendedAppLoader implements Callable<List<RecommendedAppInformation>> {
    public final SaveImageFragment presenter;

    public RecommendedAppLoader(SaveImageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<RecommendedAppInformation> call() {
        return Collections.emptyList();
    }
}
