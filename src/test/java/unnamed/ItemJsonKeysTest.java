/*
 * Round-trips collage and text items through a default Gson to check that each field is written
 * and read under its own key. Each test fills fields by key or directly, serializes, parses again
 * and compares every value, so two fields sharing a key would show up as a wrong or lost value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.example.libtextsticker.data.PresetItem;
import com.google.gson.Gson;

import org.junit.Test;

/** Items go through a plain Gson and back with every field under a JSON key of its own (plain JUnit). */
public class ItemJsonKeysTest {

    private final Gson gson = new Gson();

    /**
     * Parses back as the item's runtime class, so a subclass such as CurvedTextItem keeps its own
     * fields.
     */
    private <T> T roundTrip(T item) {
        return gson.fromJson(gson.toJson(item), (Class<T>) item.getClass());
    }

    @Test
    public void containerWithGridImageAndTextPresetKeepsItsLists() {
        // Creating the lists through their keys gives the adds below lists to fill. CI_14's two
        // nulls must come back as the two entries of mBgItems.
        ContainerItem item = gson.fromJson("{\"CI_12\":[],\"CI_13\":[],\"CI_14\":[null,null]}", ContainerItem.class);
        item.mItems.add(gson.fromJson("{}", GridImageItem.class));
        item.mBoundItems.add(gson.fromJson("{}", PresetItem.class));
        ContainerItem back = roundTrip(item);
        assertEquals(1, back.mItems.size());
        assertEquals(1, back.mBoundItems.size());
        assertEquals(2, back.mBgItems.size());
    }

    @Test
    public void textItemsKeepStrokeShadowAndBaseFieldsApart() {
        // Stroke fields are set by key and the rest directly, each with a distinct value from 1 to
        // 12, so a value landing in the wrong field fails its own assertion.
        PresetItem item = gson.fromJson("{\"TB_15\":1,\"TB_16\":2,\"TB_17\":3}", PresetItem.class);
        item.mShadowColor = 4;
        item.mShadowBlur = 5;
        item.mShadowAngle = 6;
        item.mTextColor = 7;
        item.mDealTextureHeight = 8;
        item.mRatio = 9;
        item.defaultStr = "10";
        item.mExtendHeightPercent = 11;
        item.mExtendGravityH = 12;
        PresetItem back = roundTrip(item);
        assertEquals(1, back.mStrokeColor);
        assertEquals(2, back.mStrokeAlpha);
        assertEquals(3, back.mStrokeThickness);
        assertEquals(4, back.mShadowColor);
        assertEquals(5, back.mShadowBlur);
        assertEquals(6, back.mShadowAngle);
        assertEquals(7, back.mTextColor);
        assertEquals(8, back.mDealTextureHeight);
        assertEquals(9, back.mRatio, 0f);
        assertEquals("10", back.defaultStr);
        assertEquals(11, back.mExtendHeightPercent, 0f);
        assertEquals(12, back.mExtendGravityH);
        // TB_15 and TB_27 on the curved subclass must land in the inherited stroke and shadow
        // colours.
        CurvedTextItem curved = gson.fromJson("{\"TB_15\":1,\"TB_27\":4}", CurvedTextItem.class);
        assertEquals(1, roundTrip(curved).mStrokeColor);
        assertEquals(4, roundTrip(curved).mShadowColor);
    }

    @Test
    public void gridImageKeepsItsSizeNameAndFlags() {
        GridImageItem item = gson.fromJson("{\"GII_20\":5,\"GII_21\":6,\"GII_22\":true}", GridImageItem.class);
        item.name = "photo";
        item.hasBorder = true;
        GridImageItem back = roundTrip(item);
        assertEquals(5, back.containerWidth);
        assertEquals(6, back.containerHeight);
        assertTrue(back.flipLocked);
        assertEquals("photo", back.name);
        assertTrue(back.hasBorder);
    }
}
