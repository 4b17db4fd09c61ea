package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonItem;

/**
 * Snapshot of a carton item's result (result and watermark paths, watermark position, violation
 * flag, load state), taken before the item is re-created, so CartonPresenter.restoreCachedResult
 * can put it back on the same item when the re-creation is cancelled.
 */
public final class CartonResultState {
    public CartonItem item;
    public String result;
    public String watermarkResult;
    public WatermarkPosition watermarkPosition;
    public boolean violation;
    public int loadState;
}
