package unnamed;

/** The graphics page StorageConfigManager's value case names: only its presenter is read. */
public class GraphicsFragment {
    public Object presenter;
}
