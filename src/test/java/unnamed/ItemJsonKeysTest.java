package unnamed;

import static org.junit.Assert.assertEquals;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** A collage container and a text item go through Gson under their own JSON keys (plain JUnit). */
public class ItemJsonKeysTest {

    /** Gson over the fields that the class itself declares (its super classes are not checked here). */
    private static Gson gsonFor(Class<?> cls) {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass() != cls;
            }

            @Override
            public boolean shouldSkipClass(Class<?> c) {
                return false;
            }
        }).create();
    }

    @Test
    public void containerKeepsItsGridItemsAndBackgroundItemsApart() {
        ContainerItem item = gsonFor(ContainerItem.class).fromJson("{\"CI_12\":[],\"CI_14\":[null,null]}", ContainerItem.class);
        assertEquals(0, item.mItems.size());
        assertEquals(2, item.mBgItems.size());
    }

    @Test
    public void textItemKeepsStrokeAndShadowApart() {
        Gson gson = gsonFor(CurvedTextItem.class);
        CurvedTextItem item = gson.fromJson("{\"TB_15\":1,\"TB_16\":2,\"TB_17\":3}", CurvedTextItem.class);
        item.mShadowColor = 4;
        item.mShadowBlur = 5;
        item.mShadowAngle = 6;
        CurvedTextItem back = gson.fromJson(gson.toJson(item), CurvedTextItem.class);
        assertEquals(1, back.mStrokeColor);
        assertEquals(2, back.mStrokeAlpha);
        assertEquals(3, back.mStrokeThickness);
        assertEquals(4, back.mShadowColor);
        assertEquals(5, back.mShadowBlur);
        assertEquals(6, back.mShadowAngle);
    }
}
