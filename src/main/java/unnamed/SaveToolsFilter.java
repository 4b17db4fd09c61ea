package unnamed;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;

import java.util.function.Predicate;

/**
 * The save page's tool-list filter when no source tool is known (ImageSaveFragment): the entry for
 * the kind of work just saved is dropped. Kind 0: the container held several pictures (collage and
 * free collage, types 36/37, are dropped); kind 1: one picture (the photo editor entry, type -1);
 * kind 2: neither, nothing is dropped.
 */
public final class SaveToolsFilter implements Predicate<HomeFunctionItem> {
    public final int kind;

    public SaveToolsFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(HomeFunctionItem item) {
        int type = item.getmType();
        switch (kind) {
            case 0:
                return type == 36 || type == 37;
            case 1:
                return type == -1;
            default:
                return false;
        }
    }
}
