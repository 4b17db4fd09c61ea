/*
 * Mutable holder grouping an item's view, text, options, style and callback.
 */
package unnamed;

import android.view.View;

public final class ItemViewInfo {
    public View itemView;
    public String text;
    public ItemOptions options;
    public ItemStyle style;
    public ViewWindowId callback;
}
