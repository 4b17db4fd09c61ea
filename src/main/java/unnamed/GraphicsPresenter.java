package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/** The graphics page's presenter: the item a slider value goes to and the view to re-render. */
public class GraphicsPresenter {
    public ContainerItem currentItem;
    public Object view;
}
