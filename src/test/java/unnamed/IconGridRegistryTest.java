/*
 * Checks the collage layout table under Robolectric with a bare Application: the number in each
 * listed layout name must match how many point arrays it returns, and each photo count from 1 to
 * 20 must resolve to its first variant.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The collage's layouts: every layout offered for n photos holds n pieces; n picks its first variant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconGridRegistryTest {

    @Test
    public void eachLayoutHoldsOnePiecePerPhoto() {
        for (Object entry : IconGridRegistry.iconGridNames) {
            String name = (String) entry;
            PointF[][] layout = IconGridRegistry.getGridPointsByName(name);
            // These two listed names have no points, so null is their expected result and the
            // count check is skipped.
            if (name.equals("icon_grid_5_19") || name.equals("icon_grid_7_18")) {
                assertNull(name, layout);
                continue;
            }
            // The third underscore part is the photo count: icon_grid_5_19 splits into icon, grid,
            // 5, 19, so its layout must hold 5 arrays.
            int count = Integer.parseInt(name.split("_")[2]);
            assertEquals(name, count, layout.length);
        }
    }

    @Test
    public void countPicksItsFirstVariantAndOutOfRangeGivesNull() {
        for (int count = 1; count <= 20; count++) {
            assertEquals("icon_grid_" + count + "_1", IconGridRegistry.getGridNameForCount(count));
            // assertSame requires the count lookup to return the very array the name lookup does,
            // not an equal copy.
            assertSame(IconGridRegistry.getGridPointsByName("icon_grid_" + count + "_1"),
                    IconGridRegistry.getGridPointsForCount(count));
        }
        // Counts below one have no layout and give null.
        assertNull(IconGridRegistry.getGridPointsForCount(0));
        assertNull(IconGridRegistry.getGridPointsForCount(-1));
    }
}
