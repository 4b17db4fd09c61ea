package unnamed;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

/**
 * The items of the home page's collapsed top row: the photo and collage entries of the header,
 * which scroll away with it (type -1 opens the gallery for a photo, 36 for a collage).
 */
public final class HomeMenuProvider {
    public static ArrayList<HomeFunctionItem> getDefaultMenuItems() {
        ArrayList<HomeFunctionItem> items = new ArrayList<>();
        items.add(new HomeFunctionItem(-1, R.drawable.icon_home_addphoto, R.string.photo));
        items.add(new HomeFunctionItem(36, R.drawable.icon_home_collage, R.string.collage));
        return items;
    }
}
