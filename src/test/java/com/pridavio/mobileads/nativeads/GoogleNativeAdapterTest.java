package com.pridavio.mobileads.nativeads;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.GoogleNativeAdapter;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;

/**
 * A native ad view binder passed in the local extras keeps its layout (it was turned into a binder
 * with layout 0 and view ids 0, so no native view could be built from it).
 */
public class GoogleNativeAdapterTest {

    @Test
    public void viewBinderKeepsItsLayout() throws Exception {
        MaxAdapterResponseParameters parameters = new MaxAdapterResponseParameters() {
            @Override
            public MaxAdFormat getAdFormat() {
                return null;
            }

            @Override
            public String getAdUnitId() {
                return "native";
            }

            @Override
            public Bundle getServerParameters() {
                return null;
            }

            @Override
            public Map<String, Object> getLocalExtraParameters() {
                return Map.of("view_binder", new ViewBinder(0x7f0d0042, 1, 2, 3, 4));
            }
        };
        Method binder = GoogleNativeAdapter.class.getDeclaredMethod("getMaxNativeAdViewBinder", MaxAdapterResponseParameters.class);
        binder.setAccessible(true);
        MaxNativeAdViewBinder viewBinder = (MaxNativeAdViewBinder) binder.invoke(new GoogleNativeAdapter(null), parameters);
        assertEquals(0x7f0d0042, viewBinder.layoutResourceId);
    }
}
